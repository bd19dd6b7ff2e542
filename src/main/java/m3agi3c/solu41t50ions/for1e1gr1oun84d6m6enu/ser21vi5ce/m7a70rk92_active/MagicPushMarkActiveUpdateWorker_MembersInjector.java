package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.m7a70rk92_active;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.MarkActiveRequestFactory;

/**
 * Sets the API and request-factory fields on a worker that has already been built. The two fields
 * must keep these names and stay visible to this package, because the static methods below assign
 * them directly.
 */
public final class MagicPushMarkActiveUpdateWorker_MembersInjector implements MembersInjector<MagicPushMarkActiveUpdateWorker> {
  private final Provider<MagicPushApi> serviceProvider;

  private final Provider<MarkActiveRequestFactory> markActiveRequestFactoryProvider;

  public MagicPushMarkActiveUpdateWorker_MembersInjector(Provider<MagicPushApi> serviceProvider,
      Provider<MarkActiveRequestFactory> markActiveRequestFactoryProvider) {
    this.serviceProvider = serviceProvider;
    this.markActiveRequestFactoryProvider = markActiveRequestFactoryProvider;
  }

  public static MembersInjector<MagicPushMarkActiveUpdateWorker> create(
      Provider<MagicPushApi> serviceProvider,
      Provider<MarkActiveRequestFactory> markActiveRequestFactoryProvider) {
    return new MagicPushMarkActiveUpdateWorker_MembersInjector(serviceProvider, markActiveRequestFactoryProvider);
  }

  /**
   * Both providers are read again on each call, so a repeated injection can swap in new objects.
   */
  @Override
  public void injectMembers(MagicPushMarkActiveUpdateWorker instance) {
    injectService(instance, serviceProvider.get());
    injectMarkActiveRequestFactory(instance, markActiveRequestFactoryProvider.get());
  }

  public static void injectService(MagicPushMarkActiveUpdateWorker instance, MagicPushApi service) {
    instance.service = service;
  }

  public static void injectMarkActiveRequestFactory(MagicPushMarkActiveUpdateWorker instance,
      MarkActiveRequestFactory markActiveRequestFactory) {
    instance.markActiveRequestFactory = markActiveRequestFactory;
  }
}
