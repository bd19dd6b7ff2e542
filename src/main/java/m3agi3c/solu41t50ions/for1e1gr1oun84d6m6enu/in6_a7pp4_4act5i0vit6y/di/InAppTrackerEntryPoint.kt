package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.di

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on.InAppTracker

/**
 * Where code outside the graph (the Application's activity callbacks) gets the in-app tracker.
 */
class InAppTrackerEntryPoint {
    @Inject
    lateinit var inAppTracker: InAppTracker
}
