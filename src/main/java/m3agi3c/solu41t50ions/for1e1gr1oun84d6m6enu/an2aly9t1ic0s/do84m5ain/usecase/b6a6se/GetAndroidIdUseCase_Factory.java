package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.Re6fe6rre6r4Sto9rag01e;

/**
 * Needs both a Context and Re6fe6rre6r4Sto9rag01e; creating the factory touches neither, since both are
 * resolved only inside get().
 */
public final class GetAndroidIdUseCase_Factory implements Factory<Ge74tAn23d3r1o7idI4d0UseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<Re6fe6rre6r4Sto9rag01e> storageProvider;

  public GetAndroidIdUseCase_Factory(Provider<Context> contextProvider,
      Provider<Re6fe6rre6r4Sto9rag01e> storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public Ge74tAn23d3r1o7idI4d0UseCase get() {
    // Context is obtained before storage on every call.
    return newInstance(contextProvider.get(), storageProvider.get());
  }

  public static GetAndroidIdUseCase_Factory create(Provider<Context> contextProvider,
      Provider<Re6fe6rre6r4Sto9rag01e> storageProvider) {
    return new GetAndroidIdUseCase_Factory(contextProvider, storageProvider);
  }

  public static Ge74tAn23d3r1o7idI4d0UseCase newInstance(Context context,
      Re6fe6rre6r4Sto9rag01e storage) {
    return new Ge74tAn23d3r1o7idI4d0UseCase(context, storage);
  }
}
