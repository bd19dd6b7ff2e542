package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.do8m5ai9n

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.cr1ash4lyt42ic947s_f0a1cade.CrashlyticsFacade

/**
 * While the channel is disabled (importance IMPORTANCE_NONE) or its id was used before,
 * the channel is deleted, its id is cached and a changed id is tried instead.
 */
internal class GetEnabledChannelId
@Inject constructor(
    private val context: Context
) {
    operator fun invoke(startId: String): String? {
        try {
            var id = startId
            var iter = 0

            while (iter < MaxRetry && (!isNotificationChannelEnabled(id) || hasInCache(context, id))) {
                deleteChannel(context, id)

                saveChannelId(context, id)
                id += iter

                iter++
            }

            return id
        } catch (e: Exception) {
            CrashlyticsFacade.e(e)
        }

        return null
    }

    /**
     * @return whether this channel is enabled, i.e. its importance is > [NotificationManager.IMPORTANCE_NONE].
     *
     *
     * Can be used to determine whether to send a notification to this channel.
     */
    private fun isNotificationChannelEnabled(channelId: String?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (TextUtils.isEmpty(channelId)) return false
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = notificationManager.getNotificationChannel(channelId)
            return if (channel == null) true else channel.importance != NotificationManager.IMPORTANCE_NONE
        }

        val notificationManager = NotificationManagerCompat.from(context)
        return notificationManager.areNotificationsEnabled()
    }

    private fun deleteChannel(context: Context?, channelId: String?) {
        val notiManager = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notiManager.deleteNotificationChannel(channelId!!)
    }

    private fun saveChannelId(context: Context, channel: String) {
        val prefs = context.getSharedPreferences(CHANNEL_CACHE, Context.MODE_PRIVATE)
        val channels = prefs.getStringSet(KEY_CHANNELS, emptySet()) ?: return

        val set: MutableSet<String> = HashSet()
        set.add(channel)
        set.addAll(channels)
        prefs.edit().putStringSet(KEY_CHANNELS, set).apply()
    }

    /**
     * @return whether this channel id was already saved to the cache.
     */
    private fun hasInCache(context: Context?, channel: String): Boolean {
        val channels = context!!.getSharedPreferences(CHANNEL_CACHE, Context.MODE_PRIVATE).getStringSet(KEY_CHANNELS, emptySet()) ?: return false

        for (i in channels) if (i?.contentEquals(channel) == true) return true
        return false
    }

    companion object {
        const val CHANNEL_CACHE = "CHANNEL_CACHE"
        private const val KEY_CHANNELS = "channels"

        const val MaxRetry = 100
    }
}
