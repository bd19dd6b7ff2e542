package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.Mag3ic2Pu6s0hA6pi2;

/**
 * Each get() calls the module method anew, so sharing depends on that method's scope.
 */
public final class AppModule_ProvideMagicApiServiceFactory implements Factory<Mag3ic2Pu6s0hA6pi2> {
  private final AppModule module;

  public AppModule_ProvideMagicApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Mag3ic2Pu6s0hA6pi2 get() {
    return provideMagicApiService(module);
  }

  public static AppModule_ProvideMagicApiServiceFactory create(AppModule module) {
    return new AppModule_ProvideMagicApiServiceFactory(module);
  }

  public static Mag3ic2Pu6s0hA6pi2 provideMagicApiService(AppModule instance) {
    // A null service from the module throws NullPointerException here rather than at the first
    // call site.
    return Preconditions.checkNotNullFromProvides(instance.provideMagicApiService());
  }
}
