/*
 * Supplies CloudWatchApi by calling the given AppModule's provideCloudWatchApi on every get(). The
 * module instance is fixed when the factory is built.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.am2a5zo5n_8clo89u27dwatch.CloudWatchApi;

public final class AppModule_ProvideCloudWatchApiFactory implements Factory<CloudWatchApi> {
  private final AppModule module;

  public AppModule_ProvideCloudWatchApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CloudWatchApi get() {
    return provideCloudWatchApi(module);
  }

  public static AppModule_ProvideCloudWatchApiFactory create(AppModule module) {
    return new AppModule_ProvideCloudWatchApiFactory(module);
  }

  public static CloudWatchApi provideCloudWatchApi(AppModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudWatchApi());
  }
}
