/*
 * Supplies GetOsNameUseCase objects without dependencies; each get() builds a new one through
 * newInstance.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se;

import dagger.internal.Factory;

public final class GetOsNameUseCase_Factory implements Factory<GetOsNameUseCase> {
  @Override
  public GetOsNameUseCase get() {
    return newInstance();
  }

  public static GetOsNameUseCase_Factory create() {
    // Every caller gets the same factory, which InstanceHolder creates on first use.
    return InstanceHolder.INSTANCE;
  }

  public static GetOsNameUseCase newInstance() {
    return new GetOsNameUseCase();
  }

  private static final class InstanceHolder {
    private static final GetOsNameUseCase_Factory INSTANCE = new GetOsNameUseCase_Factory();
  }
}
