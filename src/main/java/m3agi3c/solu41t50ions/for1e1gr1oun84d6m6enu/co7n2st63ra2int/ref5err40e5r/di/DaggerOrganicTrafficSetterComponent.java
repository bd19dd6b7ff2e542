/*
 * Builds the objects that fill an OrganicTrafficSetterEntryPoint with a
 * SetupOrganicTrafficRegexStringUseCase. A caller gets a Builder from builder(), must pass an
 * AppModule, may pass a ReferrerModule, and then calls build(). Calling inject() on the result
 * gets a ReferrerStorage from ReferrerModule, using the Context and Gson that AppModule provides.
 * It wraps that storage in a new use case and writes it into the entry point. Nothing is cached,
 * so each inject() asks the modules again for context, Gson and storage.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.di;

import dagger.internal.Preconditions;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule_ProvideContextFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule_ProvideGsonFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.SetupOrganicTrafficRegexStringUseCase;

public final class DaggerOrganicTrafficSetterComponent {
  private DaggerOrganicTrafficSetterComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class OrganicTrafficSetterComponentImpl implements OrganicTrafficSetterComponent {
    private final ReferrerModule referrerModule;

    private final AppModule appModule;

    private final OrganicTrafficSetterComponentImpl organicTrafficSetterComponentImpl = this;

    private OrganicTrafficSetterComponentImpl(ReferrerModule referrerModuleParam,
        AppModule appModuleParam) {
      this.referrerModule = referrerModuleParam;
      this.appModule = appModuleParam;
    }

    /**
     * Calls the static provide methods directly rather than going through Provider objects. Each
     * call requests a fresh storage, so two injections share one only if the module itself returns
     * the same object.
     */
    private ReferrerStorage referrerStorage() {
      return ReferrerModule_ProvideReferrerStorageFactory.provideReferrerStorage(referrerModule, AppModule_ProvideContextFactory.provideContext(appModule), AppModule_ProvideGsonFactory.provideGson(appModule));
    }

    private SetupOrganicTrafficRegexStringUseCase setupOrganicTrafficRegexStringUseCase() {
      return new SetupOrganicTrafficRegexStringUseCase(referrerStorage());
    }

    @Override
    public void inject(OrganicTrafficSetterEntryPoint organicTrafficSetterEntryPoint) {
      injectOrganicTrafficSetterEntryPoint(organicTrafficSetterEntryPoint);
    }

    /**
     * Sets the use-case field through the members injector's static setter and returns the
     * instance it was given.
     */
    private OrganicTrafficSetterEntryPoint injectOrganicTrafficSetterEntryPoint(
        OrganicTrafficSetterEntryPoint instance) {
      OrganicTrafficSetterEntryPoint_MembersInjector.injectSetupOrganicTrafficRegexStringUseCase(instance, setupOrganicTrafficRegexStringUseCase());
      return instance;
    }
  }

  public static final class Builder {
    private ReferrerModule referrerModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects null at once, so a null module here can only mean this method was never
     * called.
     */
    public Builder referrerModule(ReferrerModule referrerModule) {
      this.referrerModule = Preconditions.checkNotNull(referrerModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * A missing ReferrerModule falls back to a new default instance, but AppModule has no default.
     * If appModule(...) was never called, checkBuilderRequirement throws.
     */
    public OrganicTrafficSetterComponent build() {
      if (referrerModule == null) {
        this.referrerModule = new ReferrerModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new OrganicTrafficSetterComponentImpl(referrerModule, appModule);
    }
  }
}
