/*
 * Supplies MixpanelAPI by passing a Context from its provider to AppModule.provideMixpanel on each
 * get(). Nothing is cached here, so any reuse of the client depends on the module method.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMixpanelFactory implements Factory<MixpanelAPI> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideMixpanelFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelAPI get() {
    // The Context is fetched per call. A failing Context provider aborts the call before the
    // module is reached.
    return provideMixpanel(module, contextProvider.get());
  }

  public static AppModule_ProvideMixpanelFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideMixpanelFactory(module, contextProvider);
  }

  public static MixpanelAPI provideMixpanel(AppModule instance, Context context) {
    // Wrapping the result in checkNotNullFromProvides means a null client from the module causes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMixpanel(context));
  }
}
