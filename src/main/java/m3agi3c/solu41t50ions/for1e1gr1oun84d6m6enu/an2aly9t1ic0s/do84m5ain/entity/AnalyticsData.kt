/*
 * Holds the optional fields of one analytics event, each nullable and defaulting to null, and
 * derives test identifiers from the Firebase payload when an instance is built.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity

import com.google.gson.Gson

import org.json.JSONObject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.RegistrationResult
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationContent

data class AnalyticsData(
    val firebaseEventTag: String? = null,
    val cloudWatchLabel: String? = null,
    val mailingId: String? = null,
    val sequenceId: String? = null,
    val templateId: String? = null,
    val pushFlow: String? = null,
    val declineReason: String? = null,
    val packageName: String? = null,
    val pushType: String? = null,
    val firebasePayload: JSONObject? = null,
    val remoteConfig: Map<*, *>? = null,
    val trigger: NotificationContent? = null,
    val variantItemId: Int? = null,
    val config: RegistrationResult? = null,
    val downloadConfigFailReason: String? = null,
    val token: String? = null,
    val messagePriority: String? = null,
    val customProps: Map<String, String>? = null
) {
    /**
     * Reads the "magicPush" entry of the payload as text and parses it with Gson into the test
     * object. A missing payload or entry leaves it null.
     */
    private val magicPushObj = firebasePayload?.opt("magicPush")?.toString()?.let {
        Gson().fromJson(it, NotificationContent.MagicPushTestObj::class.java)
    }
    /**
     * Both values are null when no test object was parsed. Because they are declared in the body,
     * they are left out of the data class's equals, hashCode, copy and toString.
     */
    val testId = magicPushObj?.testId
    val testVariantId = magicPushObj?.testVariantId
}
