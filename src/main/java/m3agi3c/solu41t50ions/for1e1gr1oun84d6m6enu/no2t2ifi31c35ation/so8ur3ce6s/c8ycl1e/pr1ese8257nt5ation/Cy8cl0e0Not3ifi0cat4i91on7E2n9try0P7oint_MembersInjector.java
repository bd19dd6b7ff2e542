package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.pr1ese8257nt5ation;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d47o5main.C3y3cle8No424ti9fi50cat8i8o89nD6ata3F4rom54Re5sourceMapper;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d84ata.repository.CycleNotificationRepository;

/**
 * Fills the fields of an already built entry point by direct assignment, so those fields must stay
 * non-private and reachable from this package.
 */
public final class Cy8cl0e0Not3ifi0cat4i91on7E2n9try0P7oint_MembersInjector
    implements MembersInjector<Cy8cl0e0Not3ifi0cat4i91on7E2n9try0P7oint> {
  private final Provider<CycleNotificationRepository> repositoryProvider;

  private final Provider<C3y3cle8No424ti9fi50cat8i8o89nD6ata3F4rom54Re5sourceMapper> mapperProvider;

  public Cy8cl0e0Not3ifi0cat4i91on7E2n9try0P7oint_MembersInjector(
      Provider<CycleNotificationRepository> repositoryProvider,
      Provider<C3y3cle8No424ti9fi50cat8i8o89nD6ata3F4rom54Re5sourceMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static MembersInjector<Cy8cl0e0Not3ifi0cat4i91on7E2n9try0P7oint> create(
      Provider<CycleNotificationRepository> repositoryProvider,
      Provider<C3y3cle8No424ti9fi50cat8i8o89nD6ata3F4rom54Re5sourceMapper> mapperProvider) {
    return new Cy8cl0e0Not3ifi0cat4i91on7E2n9try0P7oint_MembersInjector(
        repositoryProvider, mapperProvider);
  }

  /**
   * Each call resolves both providers, repository first, then mapper. A null instance throws
   * NullPointerException at the first assignment, after the repository provider has already run.
   */
  @Override
  public void injectMembers(Cy8cl0e0Not3ifi0cat4i91on7E2n9try0P7oint instance) {
    injectRepository(instance, repositoryProvider.get());
    injectMapper(instance, mapperProvider.get());
  }

  /**
   * Sets just this one field from a value the caller already holds; a null argument is stored
   * unchanged.
   */
  public static void injectRepository(
      Cy8cl0e0Not3ifi0cat4i91on7E2n9try0P7oint instance, CycleNotificationRepository repository) {
    instance.repository = repository;
  }

  public static void injectMapper(
      Cy8cl0e0Not3ifi0cat4i91on7E2n9try0P7oint instance,
      C3y3cle8No424ti9fi50cat8i8o89nD6ata3F4rom54Re5sourceMapper mapper) {
    instance.mapper = mapper;
  }
}
