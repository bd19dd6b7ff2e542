/*
 * Builds IsExceptionalDevice from a Gson and a ReferrerStorage. Gson comes first in this
 * constructor, whereas the other factories here put storage first. get() draws both values from
 * providers on each call, and newInstance accepts them directly.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage;

public final class IsExceptionalDevice_Factory implements Factory<IsExceptionalDevice> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ReferrerStorage> storageProvider;

  public IsExceptionalDevice_Factory(Provider<Gson> gsonProvider,
      Provider<ReferrerStorage> storageProvider) {
    this.gsonProvider = gsonProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IsExceptionalDevice get() {
    // Gson is fetched before storage. Each call yields a new IsExceptionalDevice.
    return newInstance(gsonProvider.get(), storageProvider.get());
  }

  public static IsExceptionalDevice_Factory create(Provider<Gson> gsonProvider,
      Provider<ReferrerStorage> storageProvider) {
    return new IsExceptionalDevice_Factory(gsonProvider, storageProvider);
  }

  public static IsExceptionalDevice newInstance(Gson gson, ReferrerStorage storage) {
    return new IsExceptionalDevice(gson, storage);
  }
}
