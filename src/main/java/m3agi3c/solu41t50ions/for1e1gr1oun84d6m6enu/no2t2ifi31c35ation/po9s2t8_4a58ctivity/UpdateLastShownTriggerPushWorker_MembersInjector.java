/*
 * Gives an existing UpdateLastShownTriggerPushWorker its TemplatesShowCountLocalStorage. The
 * provider is only stored at construction. injectMembers pulls a value from it and passes it to
 * the static helper, which assigns the worker's field directly, so that field has to be visible
 * from this package.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.po9s2t8_4a58ctivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.sto6rag76e.TemplatesShowCountLocalStorage;

public final class UpdateLastShownTriggerPushWorker_MembersInjector implements MembersInjector<UpdateLastShownTriggerPushWorker> {
  private final Provider<TemplatesShowCountLocalStorage> templatesShowCountLocalStorageProvider;

  public UpdateLastShownTriggerPushWorker_MembersInjector(
      Provider<TemplatesShowCountLocalStorage> templatesShowCountLocalStorageProvider) {
    this.templatesShowCountLocalStorageProvider = templatesShowCountLocalStorageProvider;
  }

  public static MembersInjector<UpdateLastShownTriggerPushWorker> create(
      Provider<TemplatesShowCountLocalStorage> templatesShowCountLocalStorageProvider) {
    return new UpdateLastShownTriggerPushWorker_MembersInjector(templatesShowCountLocalStorageProvider);
  }

  @Override
  public void injectMembers(UpdateLastShownTriggerPushWorker instance) {
    // The provider is queried anew on each injection, so repeated calls may hand the worker a
    // different storage object, depending on the provider's binding.
    injectTemplatesShowCountLocalStorage(instance, templatesShowCountLocalStorageProvider.get());
  }

  /**
   * Can be called on its own to set the storage without any provider; the value is stored as
   * given, null included.
   */
  public static void injectTemplatesShowCountLocalStorage(
      UpdateLastShownTriggerPushWorker instance,
      TemplatesShowCountLocalStorage templatesShowCountLocalStorage) {
    instance.templatesShowCountLocalStorage = templatesShowCountLocalStorage;
  }
}
