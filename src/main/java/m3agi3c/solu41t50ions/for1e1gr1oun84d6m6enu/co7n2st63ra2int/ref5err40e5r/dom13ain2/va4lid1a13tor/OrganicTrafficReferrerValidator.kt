package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.va4lid1a13tor

import javax.inject.Inject

/**
 * An install referrer is organic traffic when the store filled it in itself (medium "organic", or
 * no campaign source at all) rather than a campaign link.
 */
class OrganicTrafficReferrerValidator @Inject constructor() {
    fun isOrganic(referrer: String): Boolean =
        ORGANIC.containsMatchIn(referrer) || !referrer.contains("utm_source=")

    private companion object {
        val ORGANIC = Regex("(^|&)utm_medium=organic(&|$)")
    }
}
