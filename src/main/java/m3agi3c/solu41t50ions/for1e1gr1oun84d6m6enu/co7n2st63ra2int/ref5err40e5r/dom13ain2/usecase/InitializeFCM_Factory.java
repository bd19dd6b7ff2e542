/*
 * Creates InitializeFCM around a ReferrerStorage. get() resolves the storage provider and calls
 * newInstance, and create() wraps a provider in a new factory. No instance is cached here, so any
 * sharing of storage comes from the provider passed in.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage;

public final class InitializeFCM_Factory implements Factory<InitializeFCM> {
  private final Provider<ReferrerStorage> referrerStorageProvider;

  public InitializeFCM_Factory(Provider<ReferrerStorage> referrerStorageProvider) {
    this.referrerStorageProvider = referrerStorageProvider;
  }

  @Override
  public InitializeFCM get() {
    return newInstance(referrerStorageProvider.get());
  }

  public static InitializeFCM_Factory create(
      Provider<ReferrerStorage> referrerStorageProvider) {
    return new InitializeFCM_Factory(referrerStorageProvider);
  }

  /**
   * Builds the use case directly from a storage the caller already has.
   */
  public static InitializeFCM newInstance(ReferrerStorage referrerStorage) {
    return new InitializeFCM(referrerStorage);
  }
}
