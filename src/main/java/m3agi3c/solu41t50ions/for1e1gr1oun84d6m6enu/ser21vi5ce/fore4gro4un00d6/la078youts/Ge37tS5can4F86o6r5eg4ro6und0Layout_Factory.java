package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider for the Context again, so every call returns a new layout object.
 * newInstance skips the provider when a Context is already at hand.
 */
public final class Ge37tS5can4F86o6r5eg4ro6und0Layout_Factory implements Factory<Ge37tS5can4F86o6r5eg4ro6und0Layout> {
  private final Provider<Context> contextProvider;

  public Ge37tS5can4F86o6r5eg4ro6und0Layout_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Ge37tS5can4F86o6r5eg4ro6und0Layout get() {
    return newInstance(contextProvider.get());
  }

  public static Ge37tS5can4F86o6r5eg4ro6und0Layout_Factory create(Provider<Context> contextProvider) {
    return new Ge37tS5can4F86o6r5eg4ro6und0Layout_Factory(contextProvider);
  }

  public static Ge37tS5can4F86o6r5eg4ro6und0Layout newInstance(Context context) {
    return new Ge37tS5can4F86o6r5eg4ro6und0Layout(context);
  }
}
