package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.re3po4;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.SendAnalyticsDataUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.RegistrationRequestFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.sto6rag76e.Tr6ig6ge4r9sL045oc4alS1t7orage;

/**
 * Builds a repository on demand from five providers rather than holding a single instance.
 */
public final class Tri0g8g7e1r17s3R02epository_Factory implements Factory<Tri0g8g7e1r17s3R02epository> {
  private final Provider<RegistrationRequestFactory> registrationRequestFactoryProvider;

  private final Provider<Tr6ig6ge4r9sL045oc4alS1t7orage> storageProvider;

  private final Provider<MagicPushApi> serviceProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider;

  public Tri0g8g7e1r17s3R02epository_Factory(
      Provider<RegistrationRequestFactory> registrationRequestFactoryProvider,
      Provider<Tr6ig6ge4r9sL045oc4alS1t7orage> storageProvider,
      Provider<MagicPushApi> serviceProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider) {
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
  public Tri0g8g7e1r17s3R02epository get() {
    return newInstance(registrationRequestFactoryProvider.get(), storageProvider.get(),
        serviceProvider.get(), firebaseAnalyticsProvider.get(), sendAnalyticsDataUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs, so creating the factory has
   * no effect on the dependencies.
   */
  public static Tri0g8g7e1r17s3R02epository_Factory create(
      Provider<RegistrationRequestFactory> registrationRequestFactoryProvider,
      Provider<Tr6ig6ge4r9sL045oc4alS1t7orage> storageProvider,
      Provider<MagicPushApi> serviceProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider) {
    return new Tri0g8g7e1r17s3R02epository_Factory(registrationRequestFactoryProvider, storageProvider, serviceProvider, firebaseAnalyticsProvider, sendAnalyticsDataUseCaseProvider);
  }

  /**
   * Argument order must match the repository constructor. All five parameter types differ, so a
   * swapped argument fails to compile instead of binding the wrong dependency. Callers that
   * already hold the dependencies can build a repository here without providers.
   */
  public static Tri0g8g7e1r17s3R02epository newInstance(
      RegistrationRequestFactory registrationRequestFactory, Tr6ig6ge4r9sL045oc4alS1t7orage storage,
      MagicPushApi service,
      FirebaseAnalytics firebaseAnalytics,
      SendAnalyticsDataUseCase sendAnalyticsDataUseCase) {
    return new Tri0g8g7e1r17s3R02epository(registrationRequestFactory, storage, service, firebaseAnalytics,
            sendAnalyticsDataUseCase);
  }
}
