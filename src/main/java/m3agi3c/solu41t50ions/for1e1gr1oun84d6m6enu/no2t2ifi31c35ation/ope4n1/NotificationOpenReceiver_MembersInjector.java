/*
 * Fills the dependency fields of a NotificationOpenReceiver that already exists, instead of
 * passing them through a constructor. The constructor and the static create method only keep the
 * seven Provider objects. injectMembers then asks each provider for a value and hands it to a
 * static helper, which writes the matching receiver field directly. Because of that, those fields
 * must stay visible from this package. No provider is queried before injectMembers runs.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.ope4n1;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.SendAnalyticsDataUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.CoroutineIOScope;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.pro8gre0s8s85ive.ProgressiveConstraint;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on.InAppTracker;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder;

public final class NotificationOpenReceiver_MembersInjector implements MembersInjector<NotificationOpenReceiver> {
  /**
   * Each field holds a Provider rather than a value, so every injectMembers call runs a fresh
   * get(). Whether that yields a new object or a shared one depends on how the provider itself is
   * bound.
   */
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider;

  private final Provider<ProgressiveConstraint> progressiveConstraintProvider;

  private final Provider<CoroutineScope> coroutineIOScopeProvider;

  private final Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<InAppTracker> inAppTrackerProvider;

  /**
   * Stores the seven providers as given, with no null checks. A null provider only fails later,
   * with a NullPointerException when injectMembers calls get() on it.
   */
  public NotificationOpenReceiver_MembersInjector(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider,
      Provider<ProgressiveConstraint> progressiveConstraintProvider,
      Provider<CoroutineScope> coroutineIOScopeProvider,
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider, Provider<Gson> gsonProvider,
      Provider<InAppTracker> inAppTrackerProvider) {
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.sendAnalyticsDataUseCaseProvider = sendAnalyticsDataUseCaseProvider;
    this.progressiveConstraintProvider = progressiveConstraintProvider;
    this.coroutineIOScopeProvider = coroutineIOScopeProvider;
    this.fcmTokenPrefsHolderProvider = fcmTokenPrefsHolderProvider;
    this.gsonProvider = gsonProvider;
    this.inAppTrackerProvider = inAppTrackerProvider;
  }

  /**
   * Static entry point that returns the same injector typed as MembersInjector, taking the
   * providers in the same order as the constructor.
   */
  public static MembersInjector<NotificationOpenReceiver> create(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider,
      Provider<ProgressiveConstraint> progressiveConstraintProvider,
      Provider<CoroutineScope> coroutineIOScopeProvider,
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider, Provider<Gson> gsonProvider,
      Provider<InAppTracker> inAppTrackerProvider) {
    return new NotificationOpenReceiver_MembersInjector(notificationManagerCompatProvider, sendAnalyticsDataUseCaseProvider, progressiveConstraintProvider, coroutineIOScopeProvider, fcmTokenPrefsHolderProvider, gsonProvider, inAppTrackerProvider);
  }

  @Override
  public void injectMembers(NotificationOpenReceiver instance) {
    // Fields are filled one after another in this order, and a throwing get() stops the rest. For
    // example, an exception from the analytics use case provider on the next line means the
    // constraint, scope, prefs holder, Gson and tracker fields are not written by this call.
    injectNotificationManagerCompat(instance, notificationManagerCompatProvider.get());
    injectSendAnalyticsDataUseCase(instance, sendAnalyticsDataUseCaseProvider.get());
    injectProgressiveConstraint(instance, progressiveConstraintProvider.get());
    injectCoroutineIOScope(instance, coroutineIOScopeProvider.get());
    injectFcmTokenPrefsHolder(instance, fcmTokenPrefsHolderProvider.get());
    injectGson(instance, gsonProvider.get());
    injectInAppTracker(instance, inAppTrackerProvider.get());
  }

  /**
   * Each static helper writes one field directly with no provider involved, so a caller can set a
   * single dependency by hand. The value is stored exactly as passed, null included.
   */
  public static void injectNotificationManagerCompat(NotificationOpenReceiver instance,
      NotificationManagerCompat notificationManagerCompat) {
    instance.notificationManagerCompat = notificationManagerCompat;
  }

  public static void injectSendAnalyticsDataUseCase(NotificationOpenReceiver instance,
      SendAnalyticsDataUseCase sendAnalyticsDataUseCase) {
    instance.sendAnalyticsDataUseCase = sendAnalyticsDataUseCase;
  }

  public static void injectProgressiveConstraint(NotificationOpenReceiver instance,
      ProgressiveConstraint progressiveConstraint) {
    instance.progressiveConstraint = progressiveConstraint;
  }

  /**
   * The annotation selects which CoroutineScope binding this field receives: the one tagged
   * CoroutineIOScope, not any other CoroutineScope.
   */
  @CoroutineIOScope
  public static void injectCoroutineIOScope(NotificationOpenReceiver instance,
      CoroutineScope coroutineIOScope) {
    instance.coroutineIOScope = coroutineIOScope;
  }

  public static void injectFcmTokenPrefsHolder(NotificationOpenReceiver instance,
      FcmTokenPrefsHolder fcmTokenPrefsHolder) {
    instance.fcmTokenPrefsHolder = fcmTokenPrefsHolder;
  }

  public static void injectGson(NotificationOpenReceiver instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectInAppTracker(NotificationOpenReceiver instance,
      InAppTracker inAppTracker) {
    instance.inAppTracker = inAppTracker;
  }
}
