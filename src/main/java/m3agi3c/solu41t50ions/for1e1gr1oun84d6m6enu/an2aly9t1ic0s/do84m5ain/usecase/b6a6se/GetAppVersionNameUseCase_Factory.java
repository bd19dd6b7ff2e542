/*
 * Supplies GetAppVersionNameUseCase objects that each take an Android Context. On every get() the
 * stored provider is asked for a Context. newInstance passes that Context straight to the
 * constructor, so each call gives a new use case.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppVersionNameUseCase_Factory implements Factory<GetAppVersionNameUseCase> {
  private final Provider<Context> contextProvider;

  public GetAppVersionNameUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetAppVersionNameUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static GetAppVersionNameUseCase_Factory create(Provider<Context> contextProvider) {
    return new GetAppVersionNameUseCase_Factory(contextProvider);
  }

  public static GetAppVersionNameUseCase newInstance(Context context) {
    return new GetAppVersionNameUseCase(context);
  }
}
