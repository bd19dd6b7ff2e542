/*
 * Builds the foreground service's component from one AppModule and uses it to inject a
 * ForegroundNotificationService. Callers call builder(), pass an AppModule, then call build().
 * Each inject call then creates a channel creator, an enabled-channel-id helper and two layout
 * helpers from the module's context and writes them into the service's fields.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.di;

import android.content.Context;

import dagger.internal.Preconditions;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule_ProvideContextFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.NotificationChannelCreator;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.do8m5ai9n.GetEnabledChannelId_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts.GetScanForegroundLayout_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts.GetHealthForegroundLayout_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion.ForegroundNotificationService;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion.ForegroundNotificationService_MembersInjector;

/**
 * The foreground service's graph, in the form Dagger generates. Nothing is cached.
 */
public final class DaggerForegroundServiceComponent {
  private DaggerForegroundServiceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds only the module; all objects it injects are produced inside inject.
   */
  private static final class ForegroundServiceComponentImpl implements ForegroundServiceComponent {
    private final AppModule appModule;

    private ForegroundServiceComponentImpl(AppModule appModuleParam) {
      this.appModule = appModuleParam;
    }

    /**
     * Asks the module for a context on every call, so one inject asks four times.
     */
    private Context context() {
      return AppModule_ProvideContextFactory.provideContext(appModule);
    }

    @Override
    public void inject(ForegroundNotificationService service) {
      // The fields are set in this order, each helper with its own context lookup. The channel
      // creator is always a new object, and the others come from their factories' newInstance.
      ForegroundNotificationService_MembersInjector.injectNotificationChannelCreator(service, new NotificationChannelCreator(context()));
      ForegroundNotificationService_MembersInjector.injectGetEnabledChannelId(service, GetEnabledChannelId_Factory.newInstance(context()));
      ForegroundNotificationService_MembersInjector.injectGetScanForegroundLayout(service, GetScanForegroundLayout_Factory.newInstance(context()));
      ForegroundNotificationService_MembersInjector.injectGetHealthForegroundLayout(service, GetHealthForegroundLayout_Factory.newInstance(context()));
    }
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here at once with NullPointerException, not later in build or inject.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ForegroundServiceComponent build() {
      // Calling build() before appModule() throws IllegalStateException naming AppModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new ForegroundServiceComponentImpl(appModule);
    }
  }
}
