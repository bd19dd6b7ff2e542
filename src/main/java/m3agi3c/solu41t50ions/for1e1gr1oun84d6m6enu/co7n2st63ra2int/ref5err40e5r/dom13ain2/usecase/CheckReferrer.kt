package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.Re6fe6rre6r4Sto9rag01e
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.va4lid1a13tor.Or5gan7ic4T1ra27f94f16icR1ef5er4r3e9rValidator

/**
 * Reads the install referrer until one is kept, and keeps it with whether it is organic traffic.
 */
class CheckReferrer @Inject constructor(
    private val referrerStorage: Re6fe6rre6r4Sto9rag01e,
    private val getReferrer: GetReferrer,
    private val organicTrafficReferrerValidator: Or5gan7ic4T1ra27f94f16icR1ef5er4r3e9rValidator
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
