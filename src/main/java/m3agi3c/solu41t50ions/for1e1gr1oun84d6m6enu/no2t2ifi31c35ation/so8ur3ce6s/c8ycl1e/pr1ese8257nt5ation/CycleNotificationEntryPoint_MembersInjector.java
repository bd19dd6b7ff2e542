/*
 * Dagger members injector for CycleNotificationEntryPoint. It keeps one provider for the
 * repository and one for the mapper, and injectMembers takes one value from each and writes it
 * into the matching field. The constructor and create only store the providers, so building the
 * injector resolves nothing. The static inject methods let a component write a single field from
 * an instance it already holds.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.pr1ese8257nt5ation;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d47o5main.CycleNotificationDataFromResourceMapper;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d84ata.repository.CycleNotificationRepository;

/**
 * Fills the fields of an already built entry point by direct assignment, so those fields must stay
 * non-private and reachable from this package.
 */
public final class CycleNotificationEntryPoint_MembersInjector
    implements MembersInjector<CycleNotificationEntryPoint> {
  /**
   * Providers are kept instead of instances, so every injectMembers call asks again. Whether it
   * gets a new object or a shared one depends on the provider's scope.
   */
  private final Provider<CycleNotificationRepository> repositoryProvider;

  private final Provider<CycleNotificationDataFromResourceMapper> mapperProvider;

  public CycleNotificationEntryPoint_MembersInjector(
      Provider<CycleNotificationRepository> repositoryProvider,
      Provider<CycleNotificationDataFromResourceMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Same as the public constructor; neither argument is checked, so a null provider fails only
   * when injectMembers calls get on it.
   */
  public static MembersInjector<CycleNotificationEntryPoint> create(
      Provider<CycleNotificationRepository> repositoryProvider,
      Provider<CycleNotificationDataFromResourceMapper> mapperProvider) {
    return new CycleNotificationEntryPoint_MembersInjector(
        repositoryProvider, mapperProvider);
  }

  /**
   * Each call resolves both providers, repository first, then mapper. A null instance throws
   * NullPointerException at the first assignment, after the repository provider has already run.
   */
  @Override
  public void injectMembers(CycleNotificationEntryPoint instance) {
    injectRepository(instance, repositoryProvider.get());
    injectMapper(instance, mapperProvider.get());
  }

  /**
   * Sets just this one field from a value the caller already holds; a null argument is stored
   * unchanged.
   */
  public static void injectRepository(
      CycleNotificationEntryPoint instance, CycleNotificationRepository repository) {
    instance.repository = repository;
  }

  /**
   * Counterpart of injectRepository for the mapper; calling only one of them leaves the other
   * field as it was.
   */
  public static void injectMapper(
      CycleNotificationEntryPoint instance,
      CycleNotificationDataFromResourceMapper mapper) {
    instance.mapper = mapper;
  }
}
