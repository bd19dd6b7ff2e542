/*
 * Builds CustomMixpanelAnalyticsSender objects for Dagger from stored providers for MixpanelAPI,
 * Context and GetAndroidIdUseCase. Each get() asks every provider for a value and hands the three
 * to newInstance, which calls the constructor in the same argument order. No result is kept, so
 * each call yields a fresh sender. Any sharing of the Mixpanel client comes from its provider's
 * scope.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetAndroidIdUseCase;

public final class CustomMixpanelAnalyticsSender_Factory implements Factory<CustomMixpanelAnalyticsSender> {
  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider;

  public CustomMixpanelAnalyticsSender_Factory(Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<Context> contextProvider,
      Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider) {
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.contextProvider = contextProvider;
    this.getAndroidIdUseCaseProvider = getAndroidIdUseCaseProvider;
  }

  @Override
  public CustomMixpanelAnalyticsSender get() {
    // Provider calls run left to right: MixpanelAPI, then Context, then the use case. A provider
    // that throws stops the build before any later provider is asked.
    return newInstance(mixpanelAPIProvider.get(), contextProvider.get(), getAndroidIdUseCaseProvider.get());
  }

  public static CustomMixpanelAnalyticsSender_Factory create(
      Provider<MixpanelAPI> mixpanelAPIProvider, Provider<Context> contextProvider,
      Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider) {
    return new CustomMixpanelAnalyticsSender_Factory(mixpanelAPIProvider, contextProvider, getAndroidIdUseCaseProvider);
  }

  /**
   * This is a plain pass-through to the constructor with no checks. Callers that skip the factory
   * must supply all three values themselves.
   */
  public static CustomMixpanelAnalyticsSender newInstance(MixpanelAPI mixpanelAPI, Context context,
      GetAndroidIdUseCase getAndroidIdUseCase) {
    return new CustomMixpanelAnalyticsSender(mixpanelAPI, context, getAndroidIdUseCase);
  }
}
