/*
 * Sets the repository field of an existing UpdateLastShownCyclePushWorker from a stored Provider.
 * create and the constructor only keep the provider. injectMembers fetches a repository from it on
 * each call and passes it to injectRepository, which assigns the field directly.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.po9s2t8_4a58ctivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d84ata.repository.CycleNotificationRepository;

public final class UpdateLastShownCyclePushWorker_MembersInjector implements MembersInjector<UpdateLastShownCyclePushWorker> {
  private final Provider<CycleNotificationRepository> repositoryProvider;

  public UpdateLastShownCyclePushWorker_MembersInjector(
      Provider<CycleNotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UpdateLastShownCyclePushWorker> create(
      Provider<CycleNotificationRepository> repositoryProvider) {
    return new UpdateLastShownCyclePushWorker_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UpdateLastShownCyclePushWorker instance) {
    // A new get() runs on every call, so injecting the same worker twice can replace its
    // repository with another object, depending on the provider's binding.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UpdateLastShownCyclePushWorker instance,
      CycleNotificationRepository repository) {
    instance.repository = repository;
  }
}
