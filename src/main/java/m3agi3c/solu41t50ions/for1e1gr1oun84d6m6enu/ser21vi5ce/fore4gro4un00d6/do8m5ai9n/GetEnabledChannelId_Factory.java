package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.do8m5ai9n;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider for a Context again and builds a new instance. newInstance lets a
 * caller construct one directly when it already holds a Context.
 */
public final class GetEnabledChannelId_Factory implements Factory<GetEnabledChannelId> {
  private final Provider<Context> contextProvider;

  public GetEnabledChannelId_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetEnabledChannelId get() {
    return newInstance(contextProvider.get());
  }

  public static GetEnabledChannelId_Factory create(Provider<Context> contextProvider) {
    return new GetEnabledChannelId_Factory(contextProvider);
  }

  public static GetEnabledChannelId newInstance(Context context) {
    return new GetEnabledChannelId(context);
  }
}
