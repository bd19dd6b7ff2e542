/*
 * Supplies GetCountryUseCase objects, which need no dependencies; get() goes through newInstance
 * and returns a new object on each call.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se;

import dagger.internal.Factory;

public final class GetCountryUseCase_Factory implements Factory<GetCountryUseCase> {
  @Override
  public GetCountryUseCase get() {
    return newInstance();
  }

  public static GetCountryUseCase_Factory create() {
    // Returns one shared factory, built lazily by InstanceHolder, since it has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static GetCountryUseCase newInstance() {
    return new GetCountryUseCase();
  }

  private static final class InstanceHolder {
    private static final GetCountryUseCase_Factory INSTANCE = new GetCountryUseCase_Factory();
  }
}
