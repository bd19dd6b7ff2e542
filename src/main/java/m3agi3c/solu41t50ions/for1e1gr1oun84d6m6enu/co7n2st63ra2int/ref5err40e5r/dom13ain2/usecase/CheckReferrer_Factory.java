/*
 * Constructs CheckReferrer in two ways: get() pulls from the three stored Providers, and the
 * static newInstance takes ready values. create() only wraps the constructor, so each call returns
 * a separate factory holding the given providers.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.va4lid1a13tor.OrganicTrafficReferrerValidator;

/**
 * Supplies CheckReferrer with three collaborators: referrer storage, GetReferrer and
 * OrganicTrafficReferrerValidator. Nothing is cached, so every get() asks all three
 * providers and builds a new CheckReferrer.
 */
public final class CheckReferrer_Factory implements Factory<CheckReferrer> {
  private final Provider<ReferrerStorage> referrerStorageProvider;

  private final Provider<GetReferrer> getReferrerProvider;

  private final Provider<OrganicTrafficReferrerValidator> organicTrafficReferrerValidatorProvider;

  /**
   * Only stores the providers and calls none of them; nothing is resolved until get().
   */
  public CheckReferrer_Factory(Provider<ReferrerStorage> referrerStorageProvider,
      Provider<GetReferrer> getReferrerProvider,
      Provider<OrganicTrafficReferrerValidator> organicTrafficReferrerValidatorProvider) {
    this.referrerStorageProvider = referrerStorageProvider;
    this.getReferrerProvider = getReferrerProvider;
    this.organicTrafficReferrerValidatorProvider = organicTrafficReferrerValidatorProvider;
  }

  @Override
  public CheckReferrer get() {
    // Arguments are fetched left to right: storage, then GetReferrer, then the validator. If one
    // provider throws, the providers after it are not asked and no CheckReferrer is built.
    return newInstance(referrerStorageProvider.get(), getReferrerProvider.get(), organicTrafficReferrerValidatorProvider.get());
  }

  public static CheckReferrer_Factory create(Provider<ReferrerStorage> referrerStorageProvider,
      Provider<GetReferrer> getReferrerProvider,
      Provider<OrganicTrafficReferrerValidator> organicTrafficReferrerValidatorProvider) {
    return new CheckReferrer_Factory(referrerStorageProvider, getReferrerProvider, organicTrafficReferrerValidatorProvider);
  }

  /**
   * Takes the collaborators in the CheckReferrer constructor's order, so callers that already hold
   * them can skip Providers entirely.
   */
  public static CheckReferrer newInstance(ReferrerStorage referrerStorage,
      GetReferrer getReferrer,
      OrganicTrafficReferrerValidator organicTrafficReferrerValidator) {
    return new CheckReferrer(referrerStorage, getReferrer, organicTrafficReferrerValidator);
  }
}
