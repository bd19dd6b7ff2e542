/*
 * Assembles the injector for UserPresentBroadcastReceiver, with the same builder and component
 * shape as the cycle notification component. Instead of handing over the repository and mapper
 * themselves, it builds a GetCycleNotificationFromResources from them and injects that. It also
 * injects a Gson taken from AppModule. Nothing is cached between calls, so each injection creates
 * its own objects. AppModule must be set before build(), while CycleNotificationModule is optional
 * and otherwise created by default.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.di;

import dagger.internal.Preconditions;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule_ProvideContextFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule_ProvideGsonFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.pa3u1s4e37d_time.di.PausedTimeModule;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.di.ReferrerModule;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d47o5main.CycleNotificationDataFromResourceMapper;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d47o5main.GetCycleNotificationFromResources;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d84ata.repository.CycleNotificationRepository;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.pr1ese8257nt5ation.UserPresentBroadcastReceiver;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.pr1ese8257nt5ation.UserPresentBroadcastReceiver_MembersInjector;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.tem3p74l9a3te_7de2co5der.di.DecoderModule;

public final class DaggerUserPresentComponent {
  private DaggerUserPresentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CycleNotificationModule cycleNotificationModule;

    private AppModule appModule;

    private Builder() {
    }

    public Builder cycleNotificationModule(CycleNotificationModule module) {
      // Rejects null immediately, which keeps the null check in build() meaning only "never set".
      this.cycleNotificationModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appModule(AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only null-checks its argument and returns the builder; the module is never stored, and the
     * same holds for the two setters below.
     */
    @Deprecated
    public Builder referrerModule(ReferrerModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Deprecated
    public Builder decoderModule(DecoderModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Deprecated
    public Builder pausedTimeModule(PausedTimeModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public UserPresentComponent build() {
      // When no module was given, a fresh CycleNotificationModule is created so the repository
      // provider always has an instance to call.
      if (cycleNotificationModule == null) {
        this.cycleNotificationModule = new CycleNotificationModule();
      }
      // Throws if appModule(...) was skipped, because Context and Gson come only from AppModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new UserPresentComponentImpl(cycleNotificationModule, appModule);
    }
  }

  private static final class UserPresentComponentImpl implements UserPresentComponent {
    private final AppModule appModule;

    private final CycleNotificationModule cycleNotificationModule;

    private final UserPresentComponentImpl userPresentComponentImpl = this;

    private UserPresentComponentImpl(CycleNotificationModule cycleNotificationModuleParam,
        AppModule appModuleParam) {
      this.appModule = appModuleParam;
      this.cycleNotificationModule = cycleNotificationModuleParam;

    }

    /**
     * A new mapper is built on every call, using the Gson and Context AppModule returns at that
     * moment.
     */
    private CycleNotificationDataFromResourceMapper cycleNotificationDataFromResourceMapper() {
      return new CycleNotificationDataFromResourceMapper(AppModule_ProvideGsonFactory.provideGson(appModule),
          AppModule_ProvideContextFactory.provideContext(appModule));
    }

    private CycleNotificationRepository cycleNotificationRepository() {
      // The module's result passes through the factory's null check, so a null repository fails
      // here rather than inside the use case.
      return CycleNotificationModule_ProvideCycleNotificationRepositoryFactory.provideCycleNotificationRepository(cycleNotificationModule, AppModule_ProvideContextFactory.provideContext(appModule), AppModule_ProvideGsonFactory.provideGson(appModule));
    }

    private GetCycleNotificationFromResources getCycleNotificationFromResources(
        ) {
      // Builds its two dependencies fresh on each call, so every use case owns its own repository
      // and mapper.
      return new GetCycleNotificationFromResources(cycleNotificationRepository(),cycleNotificationDataFromResourceMapper());
    }

    @Override
    public void inject(UserPresentBroadcastReceiver userPresentBroadcastReceiver) {
      injectUserPresentBroadcastReceiver(userPresentBroadcastReceiver);
    }

    private UserPresentBroadcastReceiver injectUserPresentBroadcastReceiver(
        UserPresentBroadcastReceiver instance) {
      // The use case is injected first, then Gson. Neither step depends on the other, but both
      // come from the same AppModule.
      UserPresentBroadcastReceiver_MembersInjector.injectGetCycleNotificationFromResources(instance, getCycleNotificationFromResources());
      // The receiver's Gson comes straight from AppModule rather than being taken from the use
      // case, so it may or may not be the same instance the mapper uses.
      UserPresentBroadcastReceiver_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.provideGson(appModule));
      return instance;
    }
  }
}
