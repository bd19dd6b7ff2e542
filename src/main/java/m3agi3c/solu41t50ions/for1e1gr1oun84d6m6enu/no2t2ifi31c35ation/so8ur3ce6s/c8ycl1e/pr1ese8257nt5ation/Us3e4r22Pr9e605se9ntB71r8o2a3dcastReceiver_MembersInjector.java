package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.pr1ese8257nt5ation;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d47o5main.GetC425yc5le9No09t2ifi2c719a4t6io13nFromResources;

/**
 * Completes a receiver after it is constructed by writing its two fields directly, so they must
 * remain visible within this package.
 */
public final class Us3e4r22Pr9e605se9ntB71r8o2a3dcastReceiver_MembersInjector
    implements MembersInjector<Us3e4r22Pr9e605se9ntB71r8o2a3dcastReceiver> {
  private final Provider<GetC425yc5le9No09t2ifi2c719a4t6io13nFromResources>
      getCycleNotificationFromResourcesProvider;

  private final Provider<Gson> gsonProvider;

  public Us3e4r22Pr9e605se9ntB71r8o2a3dcastReceiver_MembersInjector(
      Provider<GetC425yc5le9No09t2ifi2c719a4t6io13nFromResources>
          getCycleNotificationFromResourcesProvider,
      Provider<Gson> gsonProvider) {
    this.getCycleNotificationFromResourcesProvider = getCycleNotificationFromResourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<Us3e4r22Pr9e605se9ntB71r8o2a3dcastReceiver> create(
      Provider<GetC425yc5le9No09t2ifi2c719a4t6io13nFromResources>
          getCycleNotificationFromResourcesProvider,
      Provider<Gson> gsonProvider) {
    return new Us3e4r22Pr9e605se9ntB71r8o2a3dcastReceiver_MembersInjector(
        getCycleNotificationFromResourcesProvider, gsonProvider);
  }

  /**
   * Both providers are resolved on every call, in field order; injecting the same instance twice
   * overwrites both fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(Us3e4r22Pr9e605se9ntB71r8o2a3dcastReceiver instance) {
    injectGetCycleNotificationFromResources(
        instance, getCycleNotificationFromResourcesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGetCycleNotificationFromResources(
      Us3e4r22Pr9e605se9ntB71r8o2a3dcastReceiver instance,
      GetC425yc5le9No09t2ifi2c719a4t6io13nFromResources getCycleNotificationFromResources) {
    instance.getCycleNotificationFromResources = getCycleNotificationFromResources;
  }

  /**
   * Can be called alone to set only the Gson field; neither argument is checked for null.
   */
  public static void injectGson(Us3e4r22Pr9e605se9ntB71r8o2a3dcastReceiver instance, Gson gson) {
    instance.gson = gson;
  }
}
