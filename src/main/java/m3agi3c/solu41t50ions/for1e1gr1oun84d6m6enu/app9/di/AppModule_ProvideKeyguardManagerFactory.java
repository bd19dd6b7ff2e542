/*
 * Supplies KeyguardManager through AppModule.provideKeyguardManager. It fetches a Context from its
 * provider on each get() and passes it in. The module and the Context provider are both fixed at
 * construction.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideKeyguardManagerFactory implements Factory<KeyguardManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideKeyguardManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyguardManager get() {
    // Context is requested on every call, so this factory always uses whatever the provider
    // currently returns.
    return provideKeyguardManager(module, contextProvider.get());
  }

  public static AppModule_ProvideKeyguardManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideKeyguardManagerFactory(module, contextProvider);
  }

  public static KeyguardManager provideKeyguardManager(AppModule instance, Context context) {
    // If the module yields null for the given Context, checkNotNullFromProvides throws a
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyguardManager(context));
  }
}
