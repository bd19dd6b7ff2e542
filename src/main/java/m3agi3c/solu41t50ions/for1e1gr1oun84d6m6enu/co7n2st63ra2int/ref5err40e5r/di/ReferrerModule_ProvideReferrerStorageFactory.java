/*
 * Adapts ReferrerModule.provideReferrerStorage to Dagger's Factory interface. get() pulls a
 * Context and a Gson from its providers and hands both to the module. The static
 * provideReferrerStorage accepts values already in hand, and the component above calls it that
 * way.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage;

public final class ReferrerModule_ProvideReferrerStorageFactory implements Factory<ReferrerStorage> {
  private final ReferrerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public ReferrerModule_ProvideReferrerStorageFactory(ReferrerModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReferrerStorage get() {
    // Context and Gson are fetched anew on every call, and no result is kept.
    return provideReferrerStorage(module, contextProvider.get(), gsonProvider.get());
  }

  public static ReferrerModule_ProvideReferrerStorageFactory create(ReferrerModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new ReferrerModule_ProvideReferrerStorageFactory(module, contextProvider, gsonProvider);
  }

  public static ReferrerStorage provideReferrerStorage(ReferrerModule instance,
      Context context, Gson gson) {
    // checkNotNullFromProvides throws if the module method returns null, so a caller never
    // receives a null ReferrerStorage from here.
    return Preconditions.checkNotNullFromProvides(instance.provideReferrerStorage(context, gson));
  }
}
