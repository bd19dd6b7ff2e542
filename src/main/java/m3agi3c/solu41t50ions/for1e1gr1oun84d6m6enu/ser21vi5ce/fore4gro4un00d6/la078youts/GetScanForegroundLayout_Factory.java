package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider for the Context again, so every call returns a new layout object.
 * newInstance skips the provider when a Context is already at hand.
 */
public final class GetScanForegroundLayout_Factory implements Factory<GetScanForegroundLayout> {
  private final Provider<Context> contextProvider;

  public GetScanForegroundLayout_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetScanForegroundLayout get() {
    return newInstance(contextProvider.get());
  }

  public static GetScanForegroundLayout_Factory create(Provider<Context> contextProvider) {
    return new GetScanForegroundLayout_Factory(contextProvider);
  }

  public static GetScanForegroundLayout newInstance(Context context) {
    return new GetScanForegroundLayout(context);
  }
}
