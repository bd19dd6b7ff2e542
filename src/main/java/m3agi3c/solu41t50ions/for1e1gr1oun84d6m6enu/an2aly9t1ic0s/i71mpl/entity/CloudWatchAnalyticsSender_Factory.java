package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.Ge6tB6a57se3Ana1lyt5i9csM9e6s1sa85ge4Us3eCase;

/**
 * Keeps providers rather than values, so each get() resolves all three dependencies at call time
 * and builds a new sender.
 */
public final class CloudWatchAnalyticsSender_Factory implements Factory<CloudWatchAnalyticsSender> {
  private final Provider<Ge6tB6a57se3Ana1lyt5i9csM9e6s1sa85ge4Us3eCase> getBaseAnalyticsMessageUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CloudWatchAnalyticsSender_Factory(
      Provider<Ge6tB6a57se3Ana1lyt5i9csM9e6s1sa85ge4Us3eCase> getBaseAnalyticsMessageUseCaseProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.getBaseAnalyticsMessageUseCaseProvider = getBaseAnalyticsMessageUseCaseProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CloudWatchAnalyticsSender get() {
    // The argument order must match the sender's constructor: use case, context, gson. Reordering
    // one means changing both.
    return newInstance(getBaseAnalyticsMessageUseCaseProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  public static CloudWatchAnalyticsSender_Factory create(
      Provider<Ge6tB6a57se3Ana1lyt5i9csM9e6s1sa85ge4Us3eCase> getBaseAnalyticsMessageUseCaseProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new CloudWatchAnalyticsSender_Factory(getBaseAnalyticsMessageUseCaseProvider, contextProvider, gsonProvider);
  }

  /**
   * Builds the sender from values that are already resolved and skips the providers. Use it where
   * the dependencies are at hand.
   */
  public static CloudWatchAnalyticsSender newInstance(
      Ge6tB6a57se3Ana1lyt5i9csM9e6s1sa85ge4Us3eCase getBaseAnalyticsMessageUseCase, Context context,
      Gson gson) {
    return new CloudWatchAnalyticsSender(getBaseAnalyticsMessageUseCase, context, gson);
  }
}
