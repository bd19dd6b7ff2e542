package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.NotificationChannelCreator;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.do8m5ai9n.G97etE0na22ble7d87Cha5nnelId;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts.Ge37tS5can4F86o6r5eg4ro6und0Layout;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts.Ge4tH30eal5t08h8F3o1r5egr13oundLayout;

/**
 * Fills four fields on a service the platform has already built, instead of passing them to a
 * constructor. The static inject methods assign these fields directly, so the fields must stay
 * visible to this package under these exact names.
 */
public final class For5e9gr6o51und6Not3i13fic496a00tionService_MembersInjector implements MembersInjector<For5e9gr6o51und6Not3i13fic496a00tionService> {
  private final Provider<NotificationChannelCreator> notificationChannelCreatorProvider;

  private final Provider<G97etE0na22ble7d87Cha5nnelId> getEnabledChannelIdProvider;

  private final Provider<Ge37tS5can4F86o6r5eg4ro6und0Layout> getScanForegroundLayoutProvider;

  private final Provider<Ge4tH30eal5t08h8F3o1r5egr13oundLayout> getHealthForegroundLayoutProvider;

  public For5e9gr6o51und6Not3i13fic496a00tionService_MembersInjector(
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<G97etE0na22ble7d87Cha5nnelId> getEnabledChannelIdProvider,
      Provider<Ge37tS5can4F86o6r5eg4ro6und0Layout> getScanForegroundLayoutProvider,
      Provider<Ge4tH30eal5t08h8F3o1r5egr13oundLayout> getHealthForegroundLayoutProvider) {
    this.notificationChannelCreatorProvider = notificationChannelCreatorProvider;
    this.getEnabledChannelIdProvider = getEnabledChannelIdProvider;
    this.getScanForegroundLayoutProvider = getScanForegroundLayoutProvider;
    this.getHealthForegroundLayoutProvider = getHealthForegroundLayoutProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<For5e9gr6o51und6Not3i13fic496a00tionService> create(
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<G97etE0na22ble7d87Cha5nnelId> getEnabledChannelIdProvider,
      Provider<Ge37tS5can4F86o6r5eg4ro6und0Layout> getScanForegroundLayoutProvider,
      Provider<Ge4tH30eal5t08h8F3o1r5egr13oundLayout> getHealthForegroundLayoutProvider) {
    return new For5e9gr6o51und6Not3i13fic496a00tionService_MembersInjector(notificationChannelCreatorProvider, getEnabledChannelIdProvider, getScanForegroundLayoutProvider, getHealthForegroundLayoutProvider);
  }

  /**
   * Every call reads every provider again. Injecting the same instance twice can therefore replace
   * all four fields with whatever the providers return at that moment. Fields are set in
   * declaration order, and none reads another here.
   */
  @Override
  public void injectMembers(For5e9gr6o51und6Not3i13fic496a00tionService instance) {
    injectNotificationChannelCreator(instance, notificationChannelCreatorProvider.get());
    injectGetEnabledChannelId(instance, getEnabledChannelIdProvider.get());
    injectGetScanForegroundLayout(instance, getScanForegroundLayoutProvider.get());
    injectGetHealthForegroundLayout(instance, getHealthForegroundLayoutProvider.get());
  }

  /**
   * Each static inject method sets one field without going through a provider. This lets tests or
   * other generated code assign a single dependency by hand.
   */
  public static void injectNotificationChannelCreator(For5e9gr6o51und6Not3i13fic496a00tionService instance,
      NotificationChannelCreator notificationChannelCreator) {
    instance.notificationChannelCreator = notificationChannelCreator;
  }

  public static void injectGetEnabledChannelId(For5e9gr6o51und6Not3i13fic496a00tionService instance,
      G97etE0na22ble7d87Cha5nnelId getEnabledChannelId) {
    instance.getEnabledChannelId = getEnabledChannelId;
  }

  public static void injectGetScanForegroundLayout(For5e9gr6o51und6Not3i13fic496a00tionService instance,
      Ge37tS5can4F86o6r5eg4ro6und0Layout getScanForegroundLayout) {
    instance.getScanForegroundLayout = getScanForegroundLayout;
  }

  public static void injectGetHealthForegroundLayout(For5e9gr6o51und6Not3i13fic496a00tionService instance,
      Ge4tH30eal5t08h8F3o1r5egr13oundLayout getHealthForegroundLayout) {
    instance.getHealthForegroundLayout = getHealthForegroundLayout;
  }
}
