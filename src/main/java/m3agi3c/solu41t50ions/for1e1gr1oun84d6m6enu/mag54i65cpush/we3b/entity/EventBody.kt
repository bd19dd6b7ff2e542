/*
 * Holds one push event report for JSON. Each SerializedName fixes the wire key, so renaming a
 * Kotlin property leaves the JSON unchanged.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity

import com.google.gson.annotations.SerializedName

data class EventBody(
    @SerializedName("registration_id")
    val token: String,
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("mailing_id")
    val mailingId: String,
    @SerializedName("template_id")
    val templateId: String,
    @SerializedName("sequence_id")
    val sequenceId: String
)
