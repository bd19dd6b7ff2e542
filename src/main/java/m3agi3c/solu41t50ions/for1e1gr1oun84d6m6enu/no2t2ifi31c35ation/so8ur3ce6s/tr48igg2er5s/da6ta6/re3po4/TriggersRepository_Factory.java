/*
 * Dagger factory for TriggersRepository. It holds one provider per constructor argument and turns
 * them into a repository when get is called. Both create and the public constructor only keep the
 * providers. newInstance is the single place the constructor is called: get uses it, and a
 * component that resolves the arguments itself can too. The five dependencies are the registration
 * request factory, TriggersLocalStorage, MagicPushApi, FirebaseAnalytics and the analytics use
 * case.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.re3po4;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.SendAnalyticsDataUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.RegistrationRequestFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.sto6rag76e.TriggersLocalStorage;

/**
 * Builds a repository on demand from five providers rather than holding a single instance.
 */
public final class TriggersRepository_Factory implements Factory<TriggersRepository> {
  /**
   * The fields follow the constructor's parameter order, which get keeps when it passes the
   * resolved values on.
   */
  private final Provider<RegistrationRequestFactory> registrationRequestFactoryProvider;

  private final Provider<TriggersLocalStorage> storageProvider;

  /**
   * Named serviceProvider but typed MagicPushApi; it feeds the repository's service parameter.
   */
  private final Provider<MagicPushApi> serviceProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider;

  public TriggersRepository_Factory(
      Provider<RegistrationRequestFactory> registrationRequestFactoryProvider,
      Provider<TriggersLocalStorage> storageProvider,
      Provider<MagicPushApi> serviceProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider) {
    // Plain assignments; a null provider is stored as given and throws NullPointerException only
    // when get dereferences it.
    this.registrationRequestFactoryProvider = registrationRequestFactoryProvider;
    this.storageProvider = storageProvider;
    this.serviceProvider = serviceProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.sendAnalyticsDataUseCaseProvider = sendAnalyticsDataUseCaseProvider;
  }

  /**
   * Every call resolves all five providers, left to right as written, and returns a new
   * repository; nothing is cached here.
   */
  @Override
  public TriggersRepository get() {
    // If one provider throws, the providers before it have already run and no repository is
    // returned.
    return newInstance(registrationRequestFactoryProvider.get(), storageProvider.get(),
        serviceProvider.get(), firebaseAnalyticsProvider.get(), sendAnalyticsDataUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs, so creating the factory has
   * no effect on the dependencies.
   */
  public static TriggersRepository_Factory create(
      Provider<RegistrationRequestFactory> registrationRequestFactoryProvider,
      Provider<TriggersLocalStorage> storageProvider,
      Provider<MagicPushApi> serviceProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider) {
    return new TriggersRepository_Factory(registrationRequestFactoryProvider, storageProvider, serviceProvider, firebaseAnalyticsProvider, sendAnalyticsDataUseCaseProvider);
  }

  /**
   * Argument order must match the repository constructor. All five parameter types differ, so a
   * swapped argument fails to compile instead of binding the wrong dependency. Callers that
   * already hold the dependencies can build a repository here without providers.
   */
  public static TriggersRepository newInstance(
      RegistrationRequestFactory registrationRequestFactory, TriggersLocalStorage storage,
      MagicPushApi service,
      FirebaseAnalytics firebaseAnalytics,
      SendAnalyticsDataUseCase sendAnalyticsDataUseCase) {
    // Any exception thrown by the repository constructor passes straight to the caller of get or
    // newInstance.
    return new TriggersRepository(registrationRequestFactory, storage, service, firebaseAnalytics,
            sendAnalyticsDataUseCase);
  }
}
