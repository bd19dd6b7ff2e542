package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder;

/**
 * Fills the one injected field on a worker instance created outside the graph. This must run
 * before the worker reads fcmTokenPrefsHolder, which is null until then.
 */
public final class InAppAnalyticsSendWorker_MembersInjector implements MembersInjector<InAppAnalyticsSendWorker> {
  private final Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider;

  public InAppAnalyticsSendWorker_MembersInjector(
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider) {
    this.fcmTokenPrefsHolderProvider = fcmTokenPrefsHolderProvider;
  }

  public static MembersInjector<InAppAnalyticsSendWorker> create(
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider) {
    return new InAppAnalyticsSendWorker_MembersInjector(fcmTokenPrefsHolderProvider);
  }

  @Override
  public void injectMembers(InAppAnalyticsSendWorker instance) {
    injectFcmTokenPrefsHolder(instance, fcmTokenPrefsHolderProvider.get());
  }

  /**
   * Writes the field directly, so fcmTokenPrefsHolder must stay non-private and keep this name and
   * type.
   */
  public static void injectFcmTokenPrefsHolder(InAppAnalyticsSendWorker instance,
      FcmTokenPrefsHolder fcmTokenPrefsHolder) {
    instance.fcmTokenPrefsHolder = fcmTokenPrefsHolder;
  }
}
