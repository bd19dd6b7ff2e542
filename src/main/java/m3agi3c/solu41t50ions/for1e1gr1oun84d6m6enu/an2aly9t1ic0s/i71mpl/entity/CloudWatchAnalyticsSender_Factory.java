/*
 * Builds CloudWatchAnalyticsSender objects for Dagger from three providers held since
 * construction. Each get() call pulls one value from every provider, in the order use case,
 * Context, Gson, and passes them to newInstance, which runs the constructor. create is a static
 * form of the constructor. Nothing is cached here, so whether senders share dependencies depends
 * only on what the providers return.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetBaseAnalyticsMessageUseCase;

public final class CloudWatchAnalyticsSender_Factory implements Factory<CloudWatchAnalyticsSender> {
  private final Provider<GetBaseAnalyticsMessageUseCase> getBaseAnalyticsMessageUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CloudWatchAnalyticsSender_Factory(
      Provider<GetBaseAnalyticsMessageUseCase> getBaseAnalyticsMessageUseCaseProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.getBaseAnalyticsMessageUseCaseProvider = getBaseAnalyticsMessageUseCaseProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CloudWatchAnalyticsSender get() {
    // Values are resolved on each request, not at construction. If any provider throws, no sender
    // is built.
    return newInstance(getBaseAnalyticsMessageUseCaseProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  public static CloudWatchAnalyticsSender_Factory create(
      Provider<GetBaseAnalyticsMessageUseCase> getBaseAnalyticsMessageUseCaseProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new CloudWatchAnalyticsSender_Factory(getBaseAnalyticsMessageUseCaseProvider, contextProvider, gsonProvider);
  }

  /**
   * This lets code that already holds the three values build a sender without a factory instance.
   * It forwards them unchanged and adds no null check of its own.
   */
  public static CloudWatchAnalyticsSender newInstance(
      GetBaseAnalyticsMessageUseCase getBaseAnalyticsMessageUseCase, Context context,
      Gson gson) {
    return new CloudWatchAnalyticsSender(getBaseAnalyticsMessageUseCase, context, gson);
  }
}
