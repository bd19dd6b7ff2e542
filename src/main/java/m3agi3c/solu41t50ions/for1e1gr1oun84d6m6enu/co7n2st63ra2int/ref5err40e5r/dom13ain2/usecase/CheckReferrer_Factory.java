package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.Re6fe6rre6r4Sto9rag01e;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.va4lid1a13tor.Or5gan7ic4T1ra27f94f16icR1ef5er4r3e9rValidator;

/**
 * Supplies CheckReferrer with three collaborators: referrer storage, GetReferrer and
 * Or5gan7ic4T1ra27f94f16icR1ef5er4r3e9rValidator. Nothing is cached, so every get() asks all three
 * providers and builds a new CheckReferrer.
 */
public final class CheckReferrer_Factory implements Factory<CheckReferrer> {
  private final Provider<Re6fe6rre6r4Sto9rag01e> referrerStorageProvider;

  private final Provider<GetReferrer> getReferrerProvider;

  private final Provider<Or5gan7ic4T1ra27f94f16icR1ef5er4r3e9rValidator> organicTrafficReferrerValidatorProvider;

  public CheckReferrer_Factory(Provider<Re6fe6rre6r4Sto9rag01e> referrerStorageProvider,
      Provider<GetReferrer> getReferrerProvider,
      Provider<Or5gan7ic4T1ra27f94f16icR1ef5er4r3e9rValidator> organicTrafficReferrerValidatorProvider) {
    this.referrerStorageProvider = referrerStorageProvider;
    this.getReferrerProvider = getReferrerProvider;
    this.organicTrafficReferrerValidatorProvider = organicTrafficReferrerValidatorProvider;
  }

  @Override
  public CheckReferrer get() {
    // Providers are called left to right in constructor order. If one throws, the later ones are
    // not asked and no instance is made.
    return newInstance(referrerStorageProvider.get(), getReferrerProvider.get(), organicTrafficReferrerValidatorProvider.get());
  }

  public static CheckReferrer_Factory create(Provider<Re6fe6rre6r4Sto9rag01e> referrerStorageProvider,
      Provider<GetReferrer> getReferrerProvider,
      Provider<Or5gan7ic4T1ra27f94f16icR1ef5er4r3e9rValidator> organicTrafficReferrerValidatorProvider) {
    return new CheckReferrer_Factory(referrerStorageProvider, getReferrerProvider, organicTrafficReferrerValidatorProvider);
  }

  /**
   * Parameter order must match the CheckReferrer constructor. The three types differ, so a swap
   * fails to compile rather than mixing them up silently.
   */
  public static CheckReferrer newInstance(Re6fe6rre6r4Sto9rag01e referrerStorage,
      GetReferrer getReferrer,
      Or5gan7ic4T1ra27f94f16icR1ef5er4r3e9rValidator organicTrafficReferrerValidator) {
    return new CheckReferrer(referrerStorage, getReferrer, organicTrafficReferrerValidator);
  }
}
