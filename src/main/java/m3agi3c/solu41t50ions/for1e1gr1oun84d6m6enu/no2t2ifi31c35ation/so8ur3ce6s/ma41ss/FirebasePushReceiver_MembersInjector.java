/*
 * Dagger members injector for FirebasePushReceiver. It keeps providers for the token prefs holder
 * and the foreground manager, and injectMembers assigns one value from each to the service's
 * fields. The static create only wraps the providers, and nothing is resolved until injectMembers
 * runs. The fields it writes are the lateinit ones the service reads in onNewToken and
 * onMessageReceived, so they must stay non-private.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.ma41ss;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.do8m5ai9n.ForegroundManager;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder;

/**
 * Injects the receiver's two fields after construction; nothing reaches the receiver through its
 * constructor.
 */
public final class FirebasePushReceiver_MembersInjector
    implements MembersInjector<FirebasePushReceiver> {
  /**
   * One provider per field; the injector never keeps what they return.
   */
  private final Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider;

  private final Provider<ForegroundManager> foregroundManagerProvider;

  public FirebasePushReceiver_MembersInjector(
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider,
      Provider<ForegroundManager> foregroundManagerProvider) {
    this.fcmTokenPrefsHolderProvider = fcmTokenPrefsHolderProvider;
    this.foregroundManagerProvider = foregroundManagerProvider;
  }

  public static MembersInjector<FirebasePushReceiver> create(
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider,
      Provider<ForegroundManager> foregroundManagerProvider) {
    return new FirebasePushReceiver_MembersInjector(
        fcmTokenPrefsHolderProvider, foregroundManagerProvider);
  }

  /**
   * Resolves the prefs holder before the foreground manager; swapping these calls changes which
   * provider runs first, which matters only if their get() has side effects.
   */
  @Override
  public void injectMembers(FirebasePushReceiver instance) {
    injectFcmTokenPrefsHolder(instance, fcmTokenPrefsHolderProvider.get());
    injectForegroundManager(instance, foregroundManagerProvider.get());
  }

  /**
   * Sets only the prefs holder, so a component that already has the instance can use it without
   * touching the foreground manager field.
   */
  public static void injectFcmTokenPrefsHolder(
      FirebasePushReceiver instance, FcmTokenPrefsHolder fcmTokenPrefsHolder) {
    instance.fcmTokenPrefsHolder = fcmTokenPrefsHolder;
  }

  /**
   * Plain assignment with no checks; a null manager is stored as given.
   */
  public static void injectForegroundManager(
      FirebasePushReceiver instance, ForegroundManager foregroundManager) {
    instance.foregroundManager = foregroundManager;
  }
}
