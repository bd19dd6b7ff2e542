/*
 * Builds RegistrationRequestFactory objects for Dagger, in the same way as the
 * MarkActiveRequestFactory factory above and with the same two dependencies. The providers are
 * kept from construction onward, and each get() draws one GetAndroidIdUseCase and one
 * FcmTokenPrefsHolder, then hands them to newInstance.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetAndroidIdUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder;

public final class RegistrationRequestFactory_Factory implements Factory<RegistrationRequestFactory> {
  private final Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider;

  private final Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider;

  public RegistrationRequestFactory_Factory(
      Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider,
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider) {
    this.getAndroidIdUseCaseProvider = getAndroidIdUseCaseProvider;
    this.fcmTokenPrefsHolderProvider = fcmTokenPrefsHolderProvider;
  }

  @Override
  public RegistrationRequestFactory get() {
    // Every call creates a new RegistrationRequestFactory; any sharing of its dependencies comes
    // only from the providers' own scoping.
    return newInstance(getAndroidIdUseCaseProvider.get(), fcmTokenPrefsHolderProvider.get());
  }

  public static RegistrationRequestFactory_Factory create(
      Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider,
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider) {
    return new RegistrationRequestFactory_Factory(getAndroidIdUseCaseProvider, fcmTokenPrefsHolderProvider);
  }

  /**
   * Direct construction path that needs ready values rather than providers.
   */
  public static RegistrationRequestFactory newInstance(GetAndroidIdUseCase getAndroidIdUseCase,
      FcmTokenPrefsHolder fcmTokenPrefsHolder) {
    return new RegistrationRequestFactory(getAndroidIdUseCase, fcmTokenPrefsHolder);
  }
}
