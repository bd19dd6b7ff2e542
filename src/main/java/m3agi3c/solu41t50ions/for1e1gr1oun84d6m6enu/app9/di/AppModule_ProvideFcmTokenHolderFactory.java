/*
 * Supplies FcmTokenPrefsHolder by delegating each get() to the stored AppModule's
 * provideFcmTokenHolder. The module must be given at construction.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder;

public final class AppModule_ProvideFcmTokenHolderFactory implements Factory<FcmTokenPrefsHolder> {
  private final AppModule module;

  public AppModule_ProvideFcmTokenHolderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FcmTokenPrefsHolder get() {
    return provideFcmTokenHolder(module);
  }

  public static AppModule_ProvideFcmTokenHolderFactory create(AppModule module) {
    return new AppModule_ProvideFcmTokenHolderFactory(module);
  }

  public static FcmTokenPrefsHolder provideFcmTokenHolder(AppModule instance) {
    // The null check turns a null result from the module into an immediate NullPointerException,
    // so consumers may assume non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideFcmTokenHolder());
  }
}
