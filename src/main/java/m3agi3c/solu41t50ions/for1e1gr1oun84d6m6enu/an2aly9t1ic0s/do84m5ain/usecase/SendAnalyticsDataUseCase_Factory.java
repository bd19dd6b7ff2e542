/*
 * Builds SendAnalyticsDataUseCase objects for the Dagger graph from three sender dependencies. The
 * factory keeps one javax.inject Provider per sender, fixed at construction. Each get() asks every
 * provider for a value and passes the three results to newInstance, which calls the use case
 * constructor. create is the usual way to wrap the providers, while newInstance serves callers
 * that already hold the senders.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity.CloudWatchAnalyticsSender;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity.CustomMixpanelAnalyticsSender;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity.FirebaseAnalyticsSender;

/**
 * Because it implements Dagger's Factory, the graph can use it as a Provider of the use case.
 * Nothing here caches the result, so each get() constructs a new use case with new.
 */
public final class SendAnalyticsDataUseCase_Factory implements Factory<SendAnalyticsDataUseCase> {
  private final Provider<FirebaseAnalyticsSender> firebaseAnalyticsSenderProvider;

  private final Provider<CloudWatchAnalyticsSender> cloudWatchAnalyticsSenderProvider;

  private final Provider<CustomMixpanelAnalyticsSender> customMixpanelAnalyticsSenderProvider;

  public SendAnalyticsDataUseCase_Factory(
      Provider<FirebaseAnalyticsSender> firebaseAnalyticsSenderProvider,
      Provider<CloudWatchAnalyticsSender> cloudWatchAnalyticsSenderProvider,
      Provider<CustomMixpanelAnalyticsSender> customMixpanelAnalyticsSenderProvider) {
    this.firebaseAnalyticsSenderProvider = firebaseAnalyticsSenderProvider;
    this.cloudWatchAnalyticsSenderProvider = cloudWatchAnalyticsSenderProvider;
    this.customMixpanelAnalyticsSenderProvider = customMixpanelAnalyticsSenderProvider;
  }

  @Override
  public SendAnalyticsDataUseCase get() {
    // Providers are asked in constructor-parameter order: Firebase, then CloudWatch, then
    // Mixpanel. If any provider throws, no use case is built and later providers are not asked.
    return newInstance(firebaseAnalyticsSenderProvider.get(), cloudWatchAnalyticsSenderProvider.get(), customMixpanelAnalyticsSenderProvider.get());
  }

  public static SendAnalyticsDataUseCase_Factory create(
      Provider<FirebaseAnalyticsSender> firebaseAnalyticsSenderProvider,
      Provider<CloudWatchAnalyticsSender> cloudWatchAnalyticsSenderProvider,
      Provider<CustomMixpanelAnalyticsSender> customMixpanelAnalyticsSenderProvider) {
    return new SendAnalyticsDataUseCase_Factory(firebaseAnalyticsSenderProvider, cloudWatchAnalyticsSenderProvider, customMixpanelAnalyticsSenderProvider);
  }

  /**
   * Argument order must match the SendAnalyticsDataUseCase constructor, and no null checks are
   * made here.
   */
  public static SendAnalyticsDataUseCase newInstance(
      FirebaseAnalyticsSender firebaseAnalyticsSender,
      CloudWatchAnalyticsSender cloudWatchAnalyticsSender,
      CustomMixpanelAnalyticsSender customMixpanelAnalyticsSender) {
    return new SendAnalyticsDataUseCase(firebaseAnalyticsSender, cloudWatchAnalyticsSender, customMixpanelAnalyticsSender);
  }
}
