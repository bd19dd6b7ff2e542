/*
 * Sets the application's four injected fields from Dagger providers. The providers are stored at
 * construction and asked only inside injectMembers, one get() per field, so each provider's scope
 * decides whether a fresh object or a shared one arrives. Each value then goes through a static
 * setter that assigns the public field of the Kotlin lateinit property directly.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetAndroidIdUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.CheckReferrer;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.InitializeFCM;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.InitializeFRC;

/**
 * Fills four fields of the application object after it exists. The fields must not be private, and
 * they stay null until injectMembers runs, so code that reads them must run after injection.
 */
public final class MagicPushApplication_MembersInjector implements MembersInjector<MagicPushApplication> {
  /**
   * These hold providers, not values: nothing is built until injectMembers runs.
   */
  private final Provider<CheckReferrer> checkReferrerProvider;

  private final Provider<InitializeFCM> initializeFCMProvider;

  private final Provider<InitializeFRC> initializeFRCProvider;

  private final Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider;

  /**
   * The four providers arrive in the order of the fields they fill, and each is kept for the
   * injector's whole lifetime.
   */
  public MagicPushApplication_MembersInjector(
      Provider<CheckReferrer> checkReferrerProvider,
      Provider<InitializeFCM> initializeFCMProvider,
      Provider<InitializeFRC> initializeFRCProvider,
      Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider) {
    this.checkReferrerProvider = checkReferrerProvider;
    this.initializeFCMProvider = initializeFCMProvider;
    this.initializeFRCProvider = initializeFRCProvider;
    this.getAndroidIdUseCaseProvider = getAndroidIdUseCaseProvider;
  }

  /**
   * Same as calling the constructor with these four providers in this order.
   */
  public static MembersInjector<MagicPushApplication> create(
      Provider<CheckReferrer> checkReferrerProvider,
      Provider<InitializeFCM> initializeFCMProvider,
      Provider<InitializeFRC> initializeFRCProvider,
      Provider<GetAndroidIdUseCase> getAndroidIdUseCaseProvider) {
    return new MagicPushApplication_MembersInjector(checkReferrerProvider, initializeFCMProvider, initializeFRCProvider, getAndroidIdUseCaseProvider);
  }

  /**
   * Call this after the application object is constructed and before any code reads the four
   * fields; calling it again replaces them with whatever the providers return at that point.
   */
  @Override
  public void injectMembers(MagicPushApplication instance) {
    // Fields are set in this fixed order, and each provider is called once per injection. An
    // exception from one provider leaves the later fields unassigned.
    injectCheckReferrer(instance, checkReferrerProvider.get());
    injectInitializeFCM(instance, initializeFCMProvider.get());
    injectInitializeFRC(instance, initializeFRCProvider.get());
    injectGetAndroidIdUseCase(instance, getAndroidIdUseCaseProvider.get());
  }

  /**
   * These static setters let a caller inject a single field without going through the providers.
   */
  public static void injectCheckReferrer(MagicPushApplication instance,
      CheckReferrer checkReferrer) {
    // A null argument is stored as is, and reading the lateinit property afterwards would then
    // throw.
    instance.checkReferrer = checkReferrer;
  }

  public static void injectInitializeFCM(MagicPushApplication instance,
      InitializeFCM initializeFCM) {
    instance.initializeFCM = initializeFCM;
  }

  public static void injectInitializeFRC(MagicPushApplication instance,
      InitializeFRC initializeFRC) {
    instance.initializeFRC = initializeFRC;
  }

  public static void injectGetAndroidIdUseCase(MagicPushApplication instance,
      GetAndroidIdUseCase getAndroidIdUseCase) {
    // This is the last field assigned; once this line runs, all four lateinit properties are
    // readable.
    instance.getAndroidIdUseCase = getAndroidIdUseCase;
  }
}
