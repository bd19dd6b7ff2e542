package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n

import com.google.gson.JsonObject

/**
 * What a notification shows, and the ids its analytics carry.
 */
data class NotificationContent(
    val title: String? = null,
    val message: String? = null,
    val mailingId: String? = null,
    val templateId: String? = null,
    val sequenceId: String? = null,
    val pushFlow: String? = null,
    val firebasePayload: JsonObject? = null,
    val behavior: NotificationBehavior? = null
) {
    /**
     * The A/B test a Firebase message belongs to ("magicPush" in its payload).
     */
    data class MagicPushTestObj(
        val testId: String? = null,
        val testVariantId: String? = null
    )
}
