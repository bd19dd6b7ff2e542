/*
 * Turns a NotificationChannelConfig into a system notification channel.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationChannelConfig

/**
 * Creates (or updates) a notification channel; before Android 8 there are none to make.
 */
class NotificationChannelCreator @Inject constructor(private val context: Context) {
    internal fun createChannel(config: NotificationChannelConfig) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // Without an importance in the config, the channel gets the default level.
        val channel = NotificationChannel(config.id, config.name, config.importance ?: NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = config.description
        // For an id that already exists, the system updates only the name and description, so a
        // changed importance takes effect only under a new id.
        context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
    }
}
