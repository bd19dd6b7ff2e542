/*
 * Supplies IsReferrerFilterEnabled, which takes no constructor arguments. create() hands back one
 * shared factory held in InstanceHolder, while each get() builds a new IsReferrerFilterEnabled.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase;

import dagger.internal.Factory;

public final class IsReferrerFilterEnabled_Factory implements Factory<IsReferrerFilterEnabled> {
  @Override
  public IsReferrerFilterEnabled get() {
    return newInstance();
  }

  public static IsReferrerFilterEnabled_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsReferrerFilterEnabled newInstance() {
    return new IsReferrerFilterEnabled();
  }

  private static final class InstanceHolder {
    private static final IsReferrerFilterEnabled_Factory INSTANCE = new IsReferrerFilterEnabled_Factory();
  }
}
