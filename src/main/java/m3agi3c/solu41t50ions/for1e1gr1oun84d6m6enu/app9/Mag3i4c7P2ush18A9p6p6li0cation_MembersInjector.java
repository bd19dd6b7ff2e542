package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.Ge74tAn23d3r1o7idI4d0UseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.CheckReferrer;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.InitializeFCM;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.InitializeFRC;

/**
 * Fills four fields of the application object after it exists. The fields must not be private, and
 * they stay null until injectMembers runs, so code that reads them must run after injection.
 */
public final class Mag3i4c7P2ush18A9p6p6li0cation_MembersInjector implements MembersInjector<Mag3i4c7P2ush18A9p6p6li0cation> {
  private final Provider<CheckReferrer> checkReferrerProvider;

  private final Provider<InitializeFCM> initializeFCMProvider;

  private final Provider<InitializeFRC> initializeFRCProvider;

  private final Provider<Ge74tAn23d3r1o7idI4d0UseCase> getAndroidIdUseCaseProvider;

  public Mag3i4c7P2ush18A9p6p6li0cation_MembersInjector(
      Provider<CheckReferrer> checkReferrerProvider,
      Provider<InitializeFCM> initializeFCMProvider,
      Provider<InitializeFRC> initializeFRCProvider,
      Provider<Ge74tAn23d3r1o7idI4d0UseCase> getAndroidIdUseCaseProvider) {
    this.checkReferrerProvider = checkReferrerProvider;
    this.initializeFCMProvider = initializeFCMProvider;
    this.initializeFRCProvider = initializeFRCProvider;
    this.getAndroidIdUseCaseProvider = getAndroidIdUseCaseProvider;
  }

  public static MembersInjector<Mag3i4c7P2ush18A9p6p6li0cation> create(
      Provider<CheckReferrer> checkReferrerProvider,
      Provider<InitializeFCM> initializeFCMProvider,
      Provider<InitializeFRC> initializeFRCProvider,
      Provider<Ge74tAn23d3r1o7idI4d0UseCase> getAndroidIdUseCaseProvider) {
    return new Mag3i4c7P2ush18A9p6p6li0cation_MembersInjector(checkReferrerProvider, initializeFCMProvider, initializeFRCProvider, getAndroidIdUseCaseProvider);
  }

  @Override
  public void injectMembers(Mag3i4c7P2ush18A9p6p6li0cation instance) {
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
  public static void injectCheckReferrer(Mag3i4c7P2ush18A9p6p6li0cation instance,
      CheckReferrer checkReferrer) {
    instance.checkReferrer = checkReferrer;
  }

  public static void injectInitializeFCM(Mag3i4c7P2ush18A9p6p6li0cation instance,
      InitializeFCM initializeFCM) {
    instance.initializeFCM = initializeFCM;
  }

  public static void injectInitializeFRC(Mag3i4c7P2ush18A9p6p6li0cation instance,
      InitializeFRC initializeFRC) {
    instance.initializeFRC = initializeFRC;
  }

  public static void injectGetAndroidIdUseCase(Mag3i4c7P2ush18A9p6p6li0cation instance,
      Ge74tAn23d3r1o7idI4d0UseCase getAndroidIdUseCase) {
    instance.getAndroidIdUseCase = getAndroidIdUseCase;
  }
}
