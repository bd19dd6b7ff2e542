/*
 * Builds GetReferrer from an Android Context, taken from contextProvider on each get() or passed
 * straight to newInstance.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReferrer_Factory implements Factory<GetReferrer> {
  private final Provider<Context> contextProvider;

  public GetReferrer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetReferrer get() {
    // Returns a new GetReferrer per call. The Context is whatever the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static GetReferrer_Factory create(Provider<Context> contextProvider) {
    return new GetReferrer_Factory(contextProvider);
  }

  public static GetReferrer newInstance(Context context) {
    return new GetReferrer(context);
  }
}
