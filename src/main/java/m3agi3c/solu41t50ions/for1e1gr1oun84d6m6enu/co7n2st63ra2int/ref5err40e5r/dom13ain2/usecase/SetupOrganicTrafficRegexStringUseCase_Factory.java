/*
 * Builds SetupOrganicTrafficRegexStringUseCase from a ReferrerStorage supplied through a Provider.
 * DaggerOrganicTrafficSetterComponent does not go through this factory; it calls the use-case
 * constructor itself with a storage it has just obtained.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage;

public final class SetupOrganicTrafficRegexStringUseCase_Factory implements Factory<SetupOrganicTrafficRegexStringUseCase> {
  private final Provider<ReferrerStorage> storageProvider;

  public SetupOrganicTrafficRegexStringUseCase_Factory(
      Provider<ReferrerStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public SetupOrganicTrafficRegexStringUseCase get() {
    // Asks the provider for a storage on each call and returns a new use case.
    return newInstance(storageProvider.get());
  }

  public static SetupOrganicTrafficRegexStringUseCase_Factory create(
      Provider<ReferrerStorage> storageProvider) {
    return new SetupOrganicTrafficRegexStringUseCase_Factory(storageProvider);
  }

  public static SetupOrganicTrafficRegexStringUseCase newInstance(
      ReferrerStorage storage) {
    return new SetupOrganicTrafficRegexStringUseCase(storage);
  }
}
