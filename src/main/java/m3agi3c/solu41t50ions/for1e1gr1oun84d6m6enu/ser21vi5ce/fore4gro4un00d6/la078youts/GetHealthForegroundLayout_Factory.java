package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider for the Context again, so every call returns a new layout object.
 * newInstance skips the provider when a Context is already at hand.
 */
public final class GetHealthForegroundLayout_Factory
    implements Factory<GetHealthForegroundLayout> {
  private final Provider<Context> contextProvider;

  public GetHealthForegroundLayout_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetHealthForegroundLayout get() {
    return newInstance(contextProvider.get());
  }

  public static GetHealthForegroundLayout_Factory create(Provider<Context> contextProvider) {
    return new GetHealthForegroundLayout_Factory(contextProvider);
  }

  public static GetHealthForegroundLayout newInstance(Context context) {
    return new GetHealthForegroundLayout(context);
  }
}
