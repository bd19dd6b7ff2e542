/*
 * Builds a NotificationCompat notification for ShowNotificationWorker but does not post it; the
 * caller supplies the channel id and calls notify.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.sm4al2l

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.GetNotificationIconUseCase

/**
 * A plain notification: the content's title and message; a tap opens NotificationOpenReceiver
 * with the notification's data.
 */
class PrepareSmallNotification @Inject constructor(
    private val context: Context,
    private val getNotificationIcon: GetNotificationIconUseCase
) {
    /**
     * Null content leaves title and text unset instead of failing. The icon is looked up on every
     * build, and autoCancel removes the notification when its content intent is tapped.
     */
    internal operator fun invoke(data: NotificationData, channelId: String): Notification =
        NotificationCompat.Builder(context, channelId)
            .setContentTitle(data.content?.title)
            .setContentText(data.content?.message)
            .setSmallIcon(getNotificationIcon())
            .setContentIntent(data.producePendingIntent(context))
            .setAutoCancel(true)
            .build()
}
