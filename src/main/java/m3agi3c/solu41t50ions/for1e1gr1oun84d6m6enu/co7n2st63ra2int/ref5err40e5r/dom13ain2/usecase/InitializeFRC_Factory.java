/*
 * Produces InitializeFRC, which takes no dependencies. create() returns one shared factory, but
 * get() and newInstance each build a new InitializeFRC.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase;

import dagger.internal.Factory;

public final class InitializeFRC_Factory implements Factory<InitializeFRC> {
  @Override
  public InitializeFRC get() {
    return newInstance();
  }

  public static InitializeFRC_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitializeFRC newInstance() {
    return new InitializeFRC();
  }

  /**
   * The JVM creates this holder's INSTANCE once, and only when create() first uses it.
   */
  private static final class InstanceHolder {
    private static final InitializeFRC_Factory INSTANCE = new InitializeFRC_Factory();
  }
}
