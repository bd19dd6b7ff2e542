package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder;

/**
 * Fills the one injected field on a worker instance created outside the graph. This must run
 * before the worker reads fcmTokenPrefsHolder, which is null until then.
 */
public final class InA0p18pA3na7l6yt1ics4Se4n30d6Worker_MembersInjector implements MembersInjector<InA0p18pA3na7l6yt1ics4Se4n30d6Worker> {
  private final Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider;

  public InA0p18pA3na7l6yt1ics4Se4n30d6Worker_MembersInjector(
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider) {
    this.fcmTokenPrefsHolderProvider = fcmTokenPrefsHolderProvider;
  }

  public static MembersInjector<InA0p18pA3na7l6yt1ics4Se4n30d6Worker> create(
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider) {
    return new InA0p18pA3na7l6yt1ics4Se4n30d6Worker_MembersInjector(fcmTokenPrefsHolderProvider);
  }

  @Override
  public void injectMembers(InA0p18pA3na7l6yt1ics4Se4n30d6Worker instance) {
    injectFcmTokenPrefsHolder(instance, fcmTokenPrefsHolderProvider.get());
  }

  /**
   * Writes the field directly, so fcmTokenPrefsHolder must stay non-private and keep this name and
   * type.
   */
  public static void injectFcmTokenPrefsHolder(InA0p18pA3na7l6yt1ics4Se4n30d6Worker instance,
      FcmTokenPrefsHolder fcmTokenPrefsHolder) {
    instance.fcmTokenPrefsHolder = fcmTokenPrefsHolder;
  }
}
