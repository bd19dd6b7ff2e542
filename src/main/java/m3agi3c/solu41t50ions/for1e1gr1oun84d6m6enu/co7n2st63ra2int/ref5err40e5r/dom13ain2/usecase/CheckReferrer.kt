package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.va4lid1a13tor.OrganicTrafficReferrerValidator

/**
 * Reads the install referrer until one is kept, and keeps it with whether it is organic traffic.
 */
class CheckReferrer @Inject constructor(
    private val referrerStorage: ReferrerStorage,
    private val getReferrer: GetReferrer,
    private val organicTrafficReferrerValidator: OrganicTrafficReferrerValidator
) {
    operator fun invoke() {
        if (referrerStorage.referrer != null) return
        getReferrer { referrer ->
            if (referrer != null) {
                referrerStorage.referrer = referrer
                referrerStorage.isOrganic = organicTrafficReferrerValidator.isOrganic(referrer)
            }
        }
    }
}
