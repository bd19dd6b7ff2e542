/*
 * Sets the Gson field of a CloudWatchSenderWorker after the worker exists. injectMembers fetches a
 * Gson from the provider given at construction and passes it to injectGson, which assigns the
 * field directly.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.am2a5zo5n_8clo89u27dwatch;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects into an instance that already exists by assigning its gson field, so that field must
 * stay reachable from this package.
 */
public final class CloudWatchSenderWorker_MembersInjector implements MembersInjector<CloudWatchSenderWorker> {
  private final Provider<Gson> gsonProvider;

  public CloudWatchSenderWorker_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<CloudWatchSenderWorker> create(
      Provider<Gson> gsonProvider) {
    return new CloudWatchSenderWorker_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(CloudWatchSenderWorker instance) {
    // Each call asks the provider again, so whether the Gson is shared depends on the binding's
    // scope.
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigning the Kotlin lateinit property works because its backing field has the property's
   * public visibility.
   */
  public static void injectGson(CloudWatchSenderWorker instance, Gson gson) {
    instance.gson = gson;
  }
}
