/*
 * Supplies GetAndroidIdUseCase objects built from an Android Context and a ReferrerStorage. get()
 * takes one value from each stored provider and passes both through newInstance to the
 * constructor. Every call therefore gives a new use case object.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage;

public final class GetAndroidIdUseCase_Factory implements Factory<GetAndroidIdUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<ReferrerStorage> storageProvider;

  public GetAndroidIdUseCase_Factory(Provider<Context> contextProvider,
      Provider<ReferrerStorage> storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public GetAndroidIdUseCase get() {
    // The Context provider is asked before the storage provider, which matches the constructor's
    // parameter order.
    return newInstance(contextProvider.get(), storageProvider.get());
  }

  public static GetAndroidIdUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ReferrerStorage> storageProvider) {
    return new GetAndroidIdUseCase_Factory(contextProvider, storageProvider);
  }

  public static GetAndroidIdUseCase newInstance(Context context,
      ReferrerStorage storage) {
    return new GetAndroidIdUseCase(context, storage);
  }
}
