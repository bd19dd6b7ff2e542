package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.ShouldHideNotificationDueToReferrer;

/**
 * Supplies ReferrerConstraint instances. Each get() builds a new one, so callers never
 * share an instance through this factory.
 */
public final class ReferrerConstraint_Factory implements Factory<ReferrerConstraint> {
  private final Provider<ShouldHideNotificationDueToReferrer> shouldHideNotificationDueToReferrerProvider;

  public ReferrerConstraint_Factory(
      Provider<ShouldHideNotificationDueToReferrer> shouldHideNotificationDueToReferrerProvider) {
    this.shouldHideNotificationDueToReferrerProvider = shouldHideNotificationDueToReferrerProvider;
  }

  @Override
  public ReferrerConstraint get() {
    // The use case is taken from its provider only when get() runs, not when the factory is built,
    // so construction order of the two does not matter.
    return newInstance(shouldHideNotificationDueToReferrerProvider.get());
  }

  public static ReferrerConstraint_Factory create(
      Provider<ShouldHideNotificationDueToReferrer> shouldHideNotificationDueToReferrerProvider) {
    return new ReferrerConstraint_Factory(shouldHideNotificationDueToReferrerProvider);
  }

  public static ReferrerConstraint newInstance(
      ShouldHideNotificationDueToReferrer shouldHideNotificationDueToReferrer) {
    return new ReferrerConstraint(shouldHideNotificationDueToReferrer);
  }
}
