/*
 * Creates GetNotificationIconUseCase objects on demand from a Context provider. get reads a
 * Context and passes it to newInstance, which calls the constructor.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotificationIconUseCase_Factory implements Factory<GetNotificationIconUseCase> {
  private final Provider<Context> contextProvider;

  public GetNotificationIconUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetNotificationIconUseCase get() {
    // Every get() builds a new use case, so two calls give two distinct objects, each holding
    // whatever Context the provider returned at that time.
    return newInstance(contextProvider.get());
  }

  public static GetNotificationIconUseCase_Factory create(Provider<Context> contextProvider) {
    return new GetNotificationIconUseCase_Factory(contextProvider);
  }

  public static GetNotificationIconUseCase newInstance(Context context) {
    return new GetNotificationIconUseCase(context);
  }
}
