/*
 * Builds InAppTracker objects for dependency injection from two providers, one for the Context and
 * one for the InAppTrackerStorage. create wraps the providers in a factory, and get pulls values
 * from them. newInstance is the plain constructor call that get and direct callers share.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for InAppTracker. Each get() call builds a new instance rather than
 * returning a cached one.
 */
public final class InAppTracker_Factory implements Factory<InAppTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<InAppTrackerStorage> storageProvider;

  public InAppTracker_Factory(Provider<Context> contextProvider,
      Provider<InAppTrackerStorage> storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public InAppTracker get() {
    // Both providers are queried again on every call. Each new instance gets whatever context and
    // storage the providers hand out at that moment.
    return newInstance(contextProvider.get(), storageProvider.get());
  }

  public static InAppTracker_Factory create(Provider<Context> contextProvider,
      Provider<InAppTrackerStorage> storageProvider) {
    return new InAppTracker_Factory(contextProvider, storageProvider);
  }

  /**
   * Needs no providers, so code that already holds a context and storage can build a tracker
   * without a factory.
   */
  public static InAppTracker newInstance(Context context,
      InAppTrackerStorage storage) {
    return new InAppTracker(context, storage);
  }
}
