/*
 * Fills the four injected fields of DeviceDataRequest from four providers when the app component
 * injects a worker that WorkManager created. create and the constructor only store the providers.
 * injectMembers asks each provider for a value at that moment and hands it to a static setter, and
 * each setter can also be called on its own.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.w110orker;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.SendAnalyticsDataUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.RegistrationRequestFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder;

/**
 * Fills four fields on a DeviceDataRequest created outside the graph. injectMembers must
 * finish before the instance uses any of them, since each field stays null until it is written.
 */
public final class DeviceDataRequest_MembersInjector implements MembersInjector<DeviceDataRequest> {
  /**
   * Each provider is asked once per injectMembers call, so a provider that builds new objects
   * gives every worker its own.
   */
  private final Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider;

  private final Provider<RegistrationRequestFactory> registrationRequestFactoryProvider;

  private final Provider<FcmTokenPrefsHolder> tokenPrefsHolderProvider;

  private final Provider<MagicPushApi> apiProvider;

  public DeviceDataRequest_MembersInjector(
      Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider,
      Provider<RegistrationRequestFactory> registrationRequestFactoryProvider,
      Provider<FcmTokenPrefsHolder> tokenPrefsHolderProvider,
      Provider<MagicPushApi> apiProvider) {
    this.sendAnalyticsDataUseCaseProvider = sendAnalyticsDataUseCaseProvider;
    this.registrationRequestFactoryProvider = registrationRequestFactoryProvider;
    this.tokenPrefsHolderProvider = tokenPrefsHolderProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Parameters follow this order, not DeviceDataRequest's field order; because the provider types
   * differ, a swapped argument fails to compile.
   */
  public static MembersInjector<DeviceDataRequest> create(
      Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider,
      Provider<RegistrationRequestFactory> registrationRequestFactoryProvider,
      Provider<FcmTokenPrefsHolder> tokenPrefsHolderProvider,
      Provider<MagicPushApi> apiProvider) {
    return new DeviceDataRequest_MembersInjector(sendAnalyticsDataUseCaseProvider, registrationRequestFactoryProvider, tokenPrefsHolderProvider, apiProvider);
  }

  @Override
  public void injectMembers(DeviceDataRequest instance) {
    // Fields are set one at a time in this order. If a provider throws partway, the earlier fields
    // stay set and the later ones remain null.
    injectSendAnalyticsDataUseCase(instance, sendAnalyticsDataUseCaseProvider.get());
    injectRegistrationRequestFactory(instance, registrationRequestFactoryProvider.get());
    injectTokenPrefsHolder(instance, tokenPrefsHolderProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * Each inject method is static and writes one field directly. The target fields must therefore
   * stay non-private and keep these names and types.
   */
  public static void injectSendAnalyticsDataUseCase(DeviceDataRequest instance,
      SendAnalyticsDataUseCase sendAnalyticsDataUseCase) {
    // This compiles from Java because a lateinit property exposes its backing field at the
    // setter's visibility, and internal is public on the JVM.
    instance.sendAnalyticsDataUseCase = sendAnalyticsDataUseCase;
  }

  public static void injectRegistrationRequestFactory(DeviceDataRequest instance,
      RegistrationRequestFactory registrationRequestFactory) {
    instance.registrationRequestFactory = registrationRequestFactory;
  }

  public static void injectTokenPrefsHolder(DeviceDataRequest instance,
      FcmTokenPrefsHolder tokenPrefsHolder) {
    instance.tokenPrefsHolder = tokenPrefsHolder;
  }

  /**
   * MagicPushApi is a Kotlin object with a single instance, so every provided value is that same
   * instance, shared by all workers along with its one endpoint and version code.
   */
  public static void injectApi(DeviceDataRequest instance, MagicPushApi api) {
    instance.api = api;
  }
}
