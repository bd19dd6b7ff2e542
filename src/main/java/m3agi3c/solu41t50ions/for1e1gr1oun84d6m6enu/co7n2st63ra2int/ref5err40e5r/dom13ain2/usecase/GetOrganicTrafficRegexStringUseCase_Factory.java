/*
 * Makes a GetOrganicTrafficRegexStringUseCase from one ReferrerStorage. get() asks storageProvider
 * for a storage and passes it through newInstance, returning a new use case on every call.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage;

public final class GetOrganicTrafficRegexStringUseCase_Factory implements Factory<GetOrganicTrafficRegexStringUseCase> {
  private final Provider<ReferrerStorage> storageProvider;

  public GetOrganicTrafficRegexStringUseCase_Factory(
      Provider<ReferrerStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public GetOrganicTrafficRegexStringUseCase get() {
    return newInstance(storageProvider.get());
  }

  public static GetOrganicTrafficRegexStringUseCase_Factory create(
      Provider<ReferrerStorage> storageProvider) {
    return new GetOrganicTrafficRegexStringUseCase_Factory(storageProvider);
  }

  /**
   * Used by get() and by any component that already holds a storage instead of a Provider.
   */
  public static GetOrganicTrafficRegexStringUseCase newInstance(
      ReferrerStorage storage) {
    return new GetOrganicTrafficRegexStringUseCase(storage);
  }
}
