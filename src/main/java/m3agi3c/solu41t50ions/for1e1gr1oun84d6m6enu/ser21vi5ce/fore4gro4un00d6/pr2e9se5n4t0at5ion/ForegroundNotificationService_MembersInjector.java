package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.NotificationChannelCreator;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.do8m5ai9n.GetEnabledChannelId;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts.GetScanForegroundLayout;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts.GetHealthForegroundLayout;

/**
 * Fills four fields on a service the platform has already built, instead of passing them to a
 * constructor. The static inject methods assign these fields directly, so the fields must stay
 * visible to this package under these exact names.
 */
public final class ForegroundNotificationService_MembersInjector implements MembersInjector<ForegroundNotificationService> {
  private final Provider<NotificationChannelCreator> notificationChannelCreatorProvider;

  private final Provider<GetEnabledChannelId> getEnabledChannelIdProvider;

  private final Provider<GetScanForegroundLayout> getScanForegroundLayoutProvider;

  private final Provider<GetHealthForegroundLayout> getHealthForegroundLayoutProvider;

  public ForegroundNotificationService_MembersInjector(
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<GetEnabledChannelId> getEnabledChannelIdProvider,
      Provider<GetScanForegroundLayout> getScanForegroundLayoutProvider,
      Provider<GetHealthForegroundLayout> getHealthForegroundLayoutProvider) {
    this.notificationChannelCreatorProvider = notificationChannelCreatorProvider;
    this.getEnabledChannelIdProvider = getEnabledChannelIdProvider;
    this.getScanForegroundLayoutProvider = getScanForegroundLayoutProvider;
    this.getHealthForegroundLayoutProvider = getHealthForegroundLayoutProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<ForegroundNotificationService> create(
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<GetEnabledChannelId> getEnabledChannelIdProvider,
      Provider<GetScanForegroundLayout> getScanForegroundLayoutProvider,
      Provider<GetHealthForegroundLayout> getHealthForegroundLayoutProvider) {
    return new ForegroundNotificationService_MembersInjector(notificationChannelCreatorProvider, getEnabledChannelIdProvider, getScanForegroundLayoutProvider, getHealthForegroundLayoutProvider);
  }

  /**
   * Every call reads every provider again. Injecting the same instance twice can therefore replace
   * all four fields with whatever the providers return at that moment. Fields are set in
   * declaration order, and none reads another here.
   */
  @Override
  public void injectMembers(ForegroundNotificationService instance) {
    injectNotificationChannelCreator(instance, notificationChannelCreatorProvider.get());
    injectGetEnabledChannelId(instance, getEnabledChannelIdProvider.get());
    injectGetScanForegroundLayout(instance, getScanForegroundLayoutProvider.get());
    injectGetHealthForegroundLayout(instance, getHealthForegroundLayoutProvider.get());
  }

  /**
   * Each static inject method sets one field without going through a provider. This lets tests or
   * other generated code assign a single dependency by hand.
   */
  public static void injectNotificationChannelCreator(ForegroundNotificationService instance,
      NotificationChannelCreator notificationChannelCreator) {
    instance.notificationChannelCreator = notificationChannelCreator;
  }

  public static void injectGetEnabledChannelId(ForegroundNotificationService instance,
      GetEnabledChannelId getEnabledChannelId) {
    instance.getEnabledChannelId = getEnabledChannelId;
  }

  public static void injectGetScanForegroundLayout(ForegroundNotificationService instance,
      GetScanForegroundLayout getScanForegroundLayout) {
    instance.getScanForegroundLayout = getScanForegroundLayout;
  }

  public static void injectGetHealthForegroundLayout(ForegroundNotificationService instance,
      GetHealthForegroundLayout getHealthForegroundLayout) {
    instance.getHealthForegroundLayout = getHealthForegroundLayout;
  }
}
