/*
 * Wires IsReferrerOrganic to a ReferrerStorage and a CheckExceptionalDevice.
 * CheckExceptionalDevice_Factory also builds CheckExceptionalDevice from a storage. A graph that
 * uses both factories therefore asks for storage more than once per get(), unless the storage
 * provider reuses one instance.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage;

public final class IsReferrerOrganic_Factory implements Factory<IsReferrerOrganic> {
  private final Provider<ReferrerStorage> storageProvider;

  private final Provider<CheckExceptionalDevice> checkExceptionalDeviceProvider;

  public IsReferrerOrganic_Factory(Provider<ReferrerStorage> storageProvider,
      Provider<CheckExceptionalDevice> checkExceptionalDeviceProvider) {
    this.storageProvider = storageProvider;
    this.checkExceptionalDeviceProvider = checkExceptionalDeviceProvider;
  }

  @Override
  public IsReferrerOrganic get() {
    // Storage is fetched before CheckExceptionalDevice, and building the latter may itself resolve
    // further providers.
    return newInstance(storageProvider.get(), checkExceptionalDeviceProvider.get());
  }

  public static IsReferrerOrganic_Factory create(Provider<ReferrerStorage> storageProvider,
      Provider<CheckExceptionalDevice> checkExceptionalDeviceProvider) {
    return new IsReferrerOrganic_Factory(storageProvider, checkExceptionalDeviceProvider);
  }

  /**
   * Passes both values straight to the constructor, for callers that already hold them.
   */
  public static IsReferrerOrganic newInstance(ReferrerStorage storage,
      CheckExceptionalDevice checkExceptionalDevice) {
    return new IsReferrerOrganic(storage, checkExceptionalDevice);
  }
}
