package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.Fc60mT1o2k1e9n1P0re9fsHolder;

/**
 * Nothing is cached here; each get() asks the module again.
 */
public final class AppModule_ProvideFcmTokenHolderFactory implements Factory<Fc60mT1o2k1e9n1P0re9fsHolder> {
  private final AppModule module;

  public AppModule_ProvideFcmTokenHolderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Fc60mT1o2k1e9n1P0re9fsHolder get() {
    return provideFcmTokenHolder(module);
  }

  public static AppModule_ProvideFcmTokenHolderFactory create(AppModule module) {
    return new AppModule_ProvideFcmTokenHolderFactory(module);
  }

  public static Fc60mT1o2k1e9n1P0re9fsHolder provideFcmTokenHolder(AppModule instance) {
    // A null from provideFcmTokenHolder is rejected with NullPointerException when the binding is
    // resolved.
    return Preconditions.checkNotNullFromProvides(instance.provideFcmTokenHolder());
  }
}
