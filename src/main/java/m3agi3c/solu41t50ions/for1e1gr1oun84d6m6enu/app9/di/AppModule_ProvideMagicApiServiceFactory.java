/*
 * Supplies MagicPushApi by calling provideMagicApiService on the held AppModule for every get().
 * Nothing is stored besides the module.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi;

public final class AppModule_ProvideMagicApiServiceFactory implements Factory<MagicPushApi> {
  private final AppModule module;

  public AppModule_ProvideMagicApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MagicPushApi get() {
    return provideMagicApiService(module);
  }

  public static AppModule_ProvideMagicApiServiceFactory create(AppModule module) {
    return new AppModule_ProvideMagicApiServiceFactory(module);
  }

  public static MagicPushApi provideMagicApiService(AppModule instance) {
    // A null return from the module method makes this throw a NullPointerException, so a null API
    // object is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideMagicApiService());
  }
}
