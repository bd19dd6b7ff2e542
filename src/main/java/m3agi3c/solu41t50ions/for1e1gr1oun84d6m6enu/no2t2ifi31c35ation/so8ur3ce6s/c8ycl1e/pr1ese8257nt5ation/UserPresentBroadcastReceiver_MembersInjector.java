/*
 * Dagger members injector for UserPresentBroadcastReceiver. It keeps providers for
 * GetCycleNotificationFromResources and Gson, and injectMembers writes one value from each into
 * the receiver's fields. The static create wraps the same two providers without resolving them.
 * Each static inject method sets one field and can be called alone.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.pr1ese8257nt5ation;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d47o5main.GetCycleNotificationFromResources;

/**
 * Completes a receiver after it is constructed by writing its two fields directly, so they must
 * remain visible within this package.
 */
public final class UserPresentBroadcastReceiver_MembersInjector
    implements MembersInjector<UserPresentBroadcastReceiver> {
  /**
   * Like gsonProvider, it is resolved only inside injectMembers, never when the injector is built.
   */
  private final Provider<GetCycleNotificationFromResources>
      getCycleNotificationFromResourcesProvider;

  /**
   * The receiver uses whatever Gson this provider returns, with its configuration; no Gson is
   * created here.
   */
  private final Provider<Gson> gsonProvider;

  public UserPresentBroadcastReceiver_MembersInjector(
      Provider<GetCycleNotificationFromResources>
          getCycleNotificationFromResourcesProvider,
      Provider<Gson> gsonProvider) {
    this.getCycleNotificationFromResourcesProvider = getCycleNotificationFromResourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The public constructor does the same; neither argument is checked for null.
   */
  public static MembersInjector<UserPresentBroadcastReceiver> create(
      Provider<GetCycleNotificationFromResources>
          getCycleNotificationFromResourcesProvider,
      Provider<Gson> gsonProvider) {
    return new UserPresentBroadcastReceiver_MembersInjector(
        getCycleNotificationFromResourcesProvider, gsonProvider);
  }

  /**
   * Both providers are resolved on every call, in field order; injecting the same instance twice
   * overwrites both fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(UserPresentBroadcastReceiver instance) {
    injectGetCycleNotificationFromResources(
        instance, getCycleNotificationFromResourcesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Counterpart of injectGson for the use-case field; injectMembers calls it first.
   */
  public static void injectGetCycleNotificationFromResources(
      UserPresentBroadcastReceiver instance,
      GetCycleNotificationFromResources getCycleNotificationFromResources) {
    instance.getCycleNotificationFromResources = getCycleNotificationFromResources;
  }

  /**
   * Can be called alone to set only the Gson field; neither argument is checked for null.
   */
  public static void injectGson(UserPresentBroadcastReceiver instance, Gson gson) {
    instance.gson = gson;
  }
}
