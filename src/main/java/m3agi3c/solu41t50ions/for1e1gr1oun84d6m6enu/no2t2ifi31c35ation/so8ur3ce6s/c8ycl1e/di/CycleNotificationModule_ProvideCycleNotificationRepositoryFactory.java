/*
 * Builds a CycleNotificationRepository for injection by passing a Context and a Gson to
 * CycleNotificationModule.provideCycleNotificationRepository. The instance form pulls both values
 * from its providers on every get(). The static method lets generated components call the module
 * directly without creating a factory object.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d84ata.repository.CycleNotificationRepository;

public final class CycleNotificationModule_ProvideCycleNotificationRepositoryFactory implements Factory<CycleNotificationRepository> {
  private final CycleNotificationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CycleNotificationModule_ProvideCycleNotificationRepositoryFactory(
      CycleNotificationModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CycleNotificationRepository get() {
    // Both providers are queried again on each call, so no repository or argument is remembered by
    // this factory between calls.
    return provideCycleNotificationRepository(module, contextProvider.get(), gsonProvider.get());
  }

  public static CycleNotificationModule_ProvideCycleNotificationRepositoryFactory create(
      CycleNotificationModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new CycleNotificationModule_ProvideCycleNotificationRepositoryFactory(
        module, contextProvider, gsonProvider);
  }

  public static CycleNotificationRepository provideCycleNotificationRepository(
      CycleNotificationModule instance, Context context, Gson gson) {
    // If the module method returns null, this check throws instead of passing null on to the
    // injection target.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCycleNotificationRepository(context, gson));
  }
}
