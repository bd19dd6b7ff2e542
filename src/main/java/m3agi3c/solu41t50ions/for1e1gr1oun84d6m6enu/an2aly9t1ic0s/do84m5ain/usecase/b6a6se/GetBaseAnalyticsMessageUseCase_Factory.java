/*
 * Assembles GetBaseAnalyticsMessageUseCase from four other use cases: Android ID, app version
 * name, OS name and API version. The factory keeps one provider for each, fixed at construction.
 * Every get() draws one value from each provider and passes all four to newInstance, which calls
 * the constructor directly.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBaseAnalyticsMessageUseCase_Factory implements Factory<GetBaseAnalyticsMessageUseCase> {
  private final Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider;

  private final Provider<GetAppVersionNameUseCase> getAppVersionNameUseCaseProvider;

  private final Provider<GetOsNameUseCase> getOsNameUseCaseProvider;

  private final Provider<GetApiVersionUseCase> getApiVersionUseCaseProvider;

  public GetBaseAnalyticsMessageUseCase_Factory(
      Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider,
      Provider<GetAppVersionNameUseCase> getAppVersionNameUseCaseProvider,
      Provider<GetOsNameUseCase> getOsNameUseCaseProvider,
      Provider<GetApiVersionUseCase> getApiVersionUseCaseProvider) {
    this.getAndroidIdUseCaseProvider = getAndroidIdUseCaseProvider;
    this.getAppVersionNameUseCaseProvider = getAppVersionNameUseCaseProvider;
    this.getOsNameUseCaseProvider = getOsNameUseCaseProvider;
    this.getApiVersionUseCaseProvider = getApiVersionUseCaseProvider;
  }

  @Override
  public GetBaseAnalyticsMessageUseCase get() {
    // Providers are asked in the order Android ID, app version name, OS name, API version,
    // matching the constructor. An exception from any provider stops the build before later
    // providers are asked.
    return newInstance(getAndroidIdUseCaseProvider.get(), getAppVersionNameUseCaseProvider.get(), getOsNameUseCaseProvider.get(), getApiVersionUseCaseProvider.get());
  }

  public static GetBaseAnalyticsMessageUseCase_Factory create(
      Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider,
      Provider<GetAppVersionNameUseCase> getAppVersionNameUseCaseProvider,
      Provider<GetOsNameUseCase> getOsNameUseCaseProvider,
      Provider<GetApiVersionUseCase> getApiVersionUseCaseProvider) {
    return new GetBaseAnalyticsMessageUseCase_Factory(getAndroidIdUseCaseProvider, getAppVersionNameUseCaseProvider, getOsNameUseCaseProvider, getApiVersionUseCaseProvider);
  }

  /**
   * Lets a caller that already holds all four use cases build one without providers; argument
   * order must match the constructor.
   */
  public static GetBaseAnalyticsMessageUseCase newInstance(GetAndroidIdUseCase getAndroidIdUseCase,
      GetAppVersionNameUseCase getAppVersionNameUseCase, GetOsNameUseCase getOsNameUseCase,
      GetApiVersionUseCase getApiVersionUseCase) {
    return new GetBaseAnalyticsMessageUseCase(getAndroidIdUseCase, getAppVersionNameUseCase, getOsNameUseCase, getApiVersionUseCase);
  }
}
