/*
 * Assembles the injector for CycleNotificationEntryPoint. The Builder collects a required
 * AppModule and an optional CycleNotificationModule, and build() returns a private component
 * implementation. That implementation caches nothing: each inject call builds a new repository and
 * a new mapper, both fed the Context and Gson that AppModule supplies. The order is builder(),
 * appModule(...), optionally cycleNotificationModule(...), then build(), then inject().
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.di;

import dagger.internal.Preconditions;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule_ProvideContextFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule_ProvideGsonFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.pa3u1s4e37d_time.di.PausedTimeModule;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.di.ReferrerModule;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d47o5main.CycleNotificationDataFromResourceMapper;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.d84ata.repository.CycleNotificationRepository;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.pr1ese8257nt5ation.CycleNotificationEntryPoint;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.pr1ese8257nt5ation.CycleNotificationEntryPoint_MembersInjector;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.tem3p74l9a3te_7de2co5der.di.DecoderModule;

public final class DaggerCycleNotificationComponent {
  private DaggerCycleNotificationComponent() {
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
      // A null module throws here at once, so build() never sees an explicit null, only an unset
      // field.
      this.cycleNotificationModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appModule(AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The argument is null-checked and then dropped: no field stores it and build() never reads
     * it, so this call and the two similar setters below change nothing except throwing on null.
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

    public CycleNotificationComponent build() {
      // An unset CycleNotificationModule defaults to a new instance, so only AppModule has to be
      // supplied.
      if (cycleNotificationModule == null) {
        this.cycleNotificationModule = new CycleNotificationModule();
      }
      // AppModule has no default, so build() throws if appModule(...) was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new CycleNotificationComponentImpl(cycleNotificationModule, appModule);
    }
  }

  private static final class CycleNotificationComponentImpl implements CycleNotificationComponent {
    private final AppModule appModule;

    private final CycleNotificationModule cycleNotificationModule;

    private final CycleNotificationComponentImpl cycleNotificationComponentImpl = this;

    private CycleNotificationComponentImpl(CycleNotificationModule cycleNotificationModuleParam,
        AppModule appModuleParam) {
      this.appModule = appModuleParam;
      this.cycleNotificationModule = cycleNotificationModuleParam;

    }

    /**
     * Not cached: each call constructs a new mapper and reads Gson and Context from AppModule
     * again.
     */
    private CycleNotificationDataFromResourceMapper cycleNotificationDataFromResourceMapper() {
      return new CycleNotificationDataFromResourceMapper(AppModule_ProvideGsonFactory.provideGson(appModule),
          AppModule_ProvideContextFactory.provideContext(appModule));
    }

    private CycleNotificationRepository cycleNotificationRepository() {
      // Uses the factory's static method rather than a factory instance, so the module's null
      // check still applies but no Provider objects are created.
      return CycleNotificationModule_ProvideCycleNotificationRepositoryFactory.provideCycleNotificationRepository(cycleNotificationModule, AppModule_ProvideContextFactory.provideContext(appModule), AppModule_ProvideGsonFactory.provideGson(appModule));
    }

    @Override
    public void inject(CycleNotificationEntryPoint cycleNotificationEntryPoint) {
      injectCycleNotificationEntryPoint(cycleNotificationEntryPoint);
    }

    private CycleNotificationEntryPoint injectCycleNotificationEntryPoint(
        CycleNotificationEntryPoint instance) {
      // The repository is set before the mapper. Each field gets a freshly built object, so two
      // injected entry points never share a repository or mapper created here.
      CycleNotificationEntryPoint_MembersInjector.injectRepository(instance, cycleNotificationRepository());
      CycleNotificationEntryPoint_MembersInjector.injectMapper(instance, cycleNotificationDataFromResourceMapper());
      return instance;
    }
  }
}
