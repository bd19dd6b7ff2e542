/*
 * Wraps a FirebaseAnalytics provider so Dagger can build a new FirebaseAnalyticsSender on each
 * get(). The provider is queried at that moment, not when the factory is made.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsSender_Factory implements Factory<FirebaseAnalyticsSender> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FirebaseAnalyticsSender_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseAnalyticsSender get() {
    // A new sender is made on every call. Two calls share one FirebaseAnalytics only if the
    // provider returns the same instance.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static FirebaseAnalyticsSender_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseAnalyticsSender_Factory(firebaseAnalyticsProvider);
  }

  public static FirebaseAnalyticsSender newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new FirebaseAnalyticsSender(firebaseAnalytics);
  }
}
