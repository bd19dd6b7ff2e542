package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.di;

import android.content.Context;

import dagger.internal.Preconditions;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule_ProvideContextFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.NotificationChannelCreator;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.do8m5ai9n.G97etE0na22ble7d87Cha5nnelId_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts.Ge37tS5can4F86o6r5eg4ro6und0Layout_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts.Ge4tH30eal5t08h8F3o1r5egr13oundLayout_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion.For5e9gr6o51und6Not3i13fic496a00tionService;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion.For5e9gr6o51und6Not3i13fic496a00tionService_MembersInjector;

/**
 * The foreground service's graph, in the form Dagger generates. Nothing is cached.
 */
public final class DaggerForegroundServiceComponent {
  private DaggerForegroundServiceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ForegroundServiceComponentImpl implements ForegroundServiceComponent {
    private final AppModule appModule;

    private ForegroundServiceComponentImpl(AppModule appModuleParam) {
      this.appModule = appModuleParam;
    }

    private Context context() {
      return AppModule_ProvideContextFactory.provideContext(appModule);
    }

    @Override
    public void inject(For5e9gr6o51und6Not3i13fic496a00tionService service) {
      For5e9gr6o51und6Not3i13fic496a00tionService_MembersInjector.injectNotificationChannelCreator(service, new NotificationChannelCreator(context()));
      For5e9gr6o51und6Not3i13fic496a00tionService_MembersInjector.injectGetEnabledChannelId(service, G97etE0na22ble7d87Cha5nnelId_Factory.newInstance(context()));
      For5e9gr6o51und6Not3i13fic496a00tionService_MembersInjector.injectGetScanForegroundLayout(service, Ge37tS5can4F86o6r5eg4ro6und0Layout_Factory.newInstance(context()));
      For5e9gr6o51und6Not3i13fic496a00tionService_MembersInjector.injectGetHealthForegroundLayout(service, Ge4tH30eal5t08h8F3o1r5egr13oundLayout_Factory.newInstance(context()));
    }
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ForegroundServiceComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new ForegroundServiceComponentImpl(appModule);
    }
  }
}
