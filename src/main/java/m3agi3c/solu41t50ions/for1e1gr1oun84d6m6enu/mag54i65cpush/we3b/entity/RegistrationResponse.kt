/*
 * Describes the JSON returned by register_device, which MagicPushApi.getTriggers unpacks into
 * either a RegistrationResult or an exception. Either list in RegistrationResult may be absent,
 * and it is then null.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity

import com.google.gson.annotations.SerializedName

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationBehavior

/**
 * The answer to register_device: the config, or the reason the server has none.
 */
class RegistrationResponse(
    val result: RegistrationResult,
    val error: String? = null
)

/**
 * The push config: which events trigger a notification, how often, and what it shows.
 */
data class RegistrationResult(
    val triggers: List<Trigger>? = null,
    val templates: List<Template>? = null
)

/**
 * Pairs an event type, read from "event_type", with the NotificationBehavior for notifications of
 * that type.
 */
data class Trigger(
    @SerializedName("event_type")
    val eventType: String,
    val behavior: NotificationBehavior
)

/**
 * A notification's content for one event type; its other fields are those of NotificationContent.
 */
data class Template(
    @SerializedName("event_type")
    val eventType: String,
    val title: String? = null,
    val message: String? = null,
    val mailingId: String? = null,
    val templateId: String? = null,
    val sequenceId: String? = null,
    val pushFlow: String? = null
)
