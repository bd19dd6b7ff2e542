/*
 * Supplies GetApiVersionUseCase objects, which need no dependencies, so every get() returns a new
 * object from the no-argument constructor.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se;

import dagger.internal.Factory;

public final class GetApiVersionUseCase_Factory implements Factory<GetApiVersionUseCase> {
  @Override
  public GetApiVersionUseCase get() {
    return newInstance();
  }

  public static GetApiVersionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetApiVersionUseCase newInstance() {
    return new GetApiVersionUseCase();
  }

  /**
   * JVM class initialization creates INSTANCE once, the first time create touches this holder.
   */
  private static final class InstanceHolder {
    private static final GetApiVersionUseCase_Factory INSTANCE = new GetApiVersionUseCase_Factory();
  }
}
