package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider for the Context again, so every call returns a new layout object.
 * newInstance skips the provider when a Context is already at hand.
 */
public final class Ge4tH30eal5t08h8F3o1r5egr13oundLayout_Factory
    implements Factory<Ge4tH30eal5t08h8F3o1r5egr13oundLayout> {
  private final Provider<Context> contextProvider;

  public Ge4tH30eal5t08h8F3o1r5egr13oundLayout_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Ge4tH30eal5t08h8F3o1r5egr13oundLayout get() {
    return newInstance(contextProvider.get());
  }

  public static Ge4tH30eal5t08h8F3o1r5egr13oundLayout_Factory create(Provider<Context> contextProvider) {
    return new Ge4tH30eal5t08h8F3o1r5egr13oundLayout_Factory(contextProvider);
  }

  public static Ge4tH30eal5t08h8F3o1r5egr13oundLayout newInstance(Context context) {
    return new Ge4tH30eal5t08h8F3o1r5egr13oundLayout(context);
  }
}
