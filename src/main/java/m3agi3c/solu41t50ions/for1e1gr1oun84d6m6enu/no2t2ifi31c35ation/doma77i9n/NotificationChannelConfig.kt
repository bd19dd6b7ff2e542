/*
 * Describes one notification channel as an immutable value that Java serialization can write and
 * restore.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n

import java.io.Serializable

internal data class NotificationChannelConfig(
    val id: String,
    val name: String,
    val description: String,
    val importance: Int? = null
) : Serializable
