/*
 * Builds MarkActiveRequestFactory objects for Dagger, which calls get() whenever that type is
 * needed. The two providers are stored once at construction, and each get() asks both for a value
 * and passes them to the constructor through newInstance, so whether built objects share
 * dependencies depends on how the providers are scoped.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetAndroidIdUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder;

public final class MarkActiveRequestFactory_Factory implements Factory<MarkActiveRequestFactory> {
  private final Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider;

  private final Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider;

  public MarkActiveRequestFactory_Factory(
      Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider,
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider) {
    this.getAndroidIdUseCaseProvider = getAndroidIdUseCaseProvider;
    this.fcmTokenPrefsHolderProvider = fcmTokenPrefsHolderProvider;
  }

  @Override
  public MarkActiveRequestFactory get() {
    // Nothing is cached here, so every call returns a new MarkActiveRequestFactory, and both
    // providers are queried again each time.
    return newInstance(getAndroidIdUseCaseProvider.get(), fcmTokenPrefsHolderProvider.get());
  }

  public static MarkActiveRequestFactory_Factory create(
      Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider,
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider) {
    return new MarkActiveRequestFactory_Factory(getAndroidIdUseCaseProvider, fcmTokenPrefsHolderProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static MarkActiveRequestFactory newInstance(GetAndroidIdUseCase getAndroidIdUseCase,
      FcmTokenPrefsHolder fcmTokenPrefsHolder) {
    return new MarkActiveRequestFactory(getAndroidIdUseCase, fcmTokenPrefsHolder);
  }
}
