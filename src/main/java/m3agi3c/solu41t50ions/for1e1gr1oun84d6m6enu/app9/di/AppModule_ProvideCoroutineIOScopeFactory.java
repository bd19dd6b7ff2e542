/*
 * Supplies a CoroutineScope by asking the held AppModule for provideCoroutineIOScope on each
 * get(). No scope is cached in this class.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideCoroutineIOScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  public AppModule_ProvideCoroutineIOScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineIOScope(module);
  }

  public static AppModule_ProvideCoroutineIOScopeFactory create(AppModule module) {
    return new AppModule_ProvideCoroutineIOScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineIOScope(AppModule instance) {
    // A null scope from the module fails here with a NullPointerException rather than later, at
    // the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineIOScope());
  }
}
