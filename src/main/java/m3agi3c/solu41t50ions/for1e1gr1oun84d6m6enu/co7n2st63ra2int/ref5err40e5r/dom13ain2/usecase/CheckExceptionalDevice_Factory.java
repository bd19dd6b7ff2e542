/*
 * Builds CheckExceptionalDevice from a ReferrerStorage and an IsExceptionalDevice. get() reads
 * both providers and constructs a new object each time. newInstance does the same with values the
 * caller already holds.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage;

public final class CheckExceptionalDevice_Factory implements Factory<CheckExceptionalDevice> {
  private final Provider<ReferrerStorage> storageProvider;

  private final Provider<IsExceptionalDevice> isExceptionalDeviceProvider;

  public CheckExceptionalDevice_Factory(Provider<ReferrerStorage> storageProvider,
      Provider<IsExceptionalDevice> isExceptionalDeviceProvider) {
    this.storageProvider = storageProvider;
    this.isExceptionalDeviceProvider = isExceptionalDeviceProvider;
  }

  @Override
  public CheckExceptionalDevice get() {
    // Storage is fetched first, then IsExceptionalDevice. If either provider throws, no
    // CheckExceptionalDevice is built.
    return newInstance(storageProvider.get(), isExceptionalDeviceProvider.get());
  }

  public static CheckExceptionalDevice_Factory create(Provider<ReferrerStorage> storageProvider,
      Provider<IsExceptionalDevice> isExceptionalDeviceProvider) {
    return new CheckExceptionalDevice_Factory(storageProvider, isExceptionalDeviceProvider);
  }

  /**
   * Passes its arguments straight to the constructor with no null check of its own.
   */
  public static CheckExceptionalDevice newInstance(ReferrerStorage storage,
      IsExceptionalDevice isExceptionalDevice) {
    return new CheckExceptionalDevice(storage, isExceptionalDevice);
  }
}
