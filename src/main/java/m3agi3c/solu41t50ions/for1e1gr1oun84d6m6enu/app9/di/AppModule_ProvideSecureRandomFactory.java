/*
 * Supplies SecureRandom by calling provideSecureRandom on the held AppModule for each get(). Any
 * instance reuse is up to the module.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.SecureRandom;

public final class AppModule_ProvideSecureRandomFactory implements Factory<SecureRandom> {
  private final AppModule module;

  public AppModule_ProvideSecureRandomFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SecureRandom get() {
    return provideSecureRandom(module);
  }

  public static AppModule_ProvideSecureRandomFactory create(AppModule module) {
    return new AppModule_ProvideSecureRandomFactory(module);
  }

  public static SecureRandom provideSecureRandom(AppModule instance) {
    // A null return from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSecureRandom());
  }
}
