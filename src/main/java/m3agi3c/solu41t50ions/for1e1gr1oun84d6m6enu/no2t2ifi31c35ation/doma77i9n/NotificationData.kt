/*
 * Carries one notification (source, content, channel and id) between workers and into the open
 * receiver. toWorkerData and fromWorkerData round-trip it through WorkManager Data, and toBundle
 * and fromBundle do the same through intent extras. Both paths use the same keys, Gson for content
 * and channel, and the source's string form. producePendingIntent packs the bundle into an intent
 * aimed at NotificationOpenReceiver.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.work.Data

import com.google.gson.Gson

import java.security.SecureRandom

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.ope4n1.NotificationOpenReceiver

/**
 * The pushId default draws a new random value for each instance. Pass the old id when rebuilding
 * so it stays the same.
 */
internal data class NotificationData(
    val source: NotificationSource? = null,
    val content: NotificationContent? = null,
    val channel: NotificationChannelConfig? = null,
    val pushId: Int = SecureRandom().nextInt()
) {

    /**
     * A null content or channel is written as the JSON text "null", which Gson reads back as null.
     */
    fun toWorkerData(): Data {
        val gson = Gson()
        // Source is saved as its toString and read back through NotificationSource.fromString, so
        // those two must stay inverse; a null source is stored as a null string.
        return Data.Builder()
            .putString(SOURCE_KEY, source?.toString())
            .putString(CONTENT_KEY, gson.toJson(content))
            .putString(CHANNEL_KEY, gson.toJson(channel))
            .putInt(PUSH_ID_KEY, pushId).build()
    }

    fun toBundle(): Bundle {
        val gson = Gson()
        return Bundle().apply {
            putString(SOURCE_KEY, source?.toString())
            putString(CONTENT_KEY, gson.toJson(content))
            putString(CHANNEL_KEY, gson.toJson(channel))
            putInt(PUSH_ID_KEY, pushId)
            // pushFlow is written only for the bundle, and fromBundle does not read it back.
            putString("pushFlow", content?.pushFlow)
        }
    }

    /**
     * Each call makes a separate PendingIntent. Reusing a request code with FLAG_UPDATE_CURRENT
     * would replace the extras of earlier notifications.
     */
    fun producePendingIntent(context: Context): PendingIntent {
        val notificationIntent = Intent(context, NotificationOpenReceiver::class.java)
        notificationIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
        // These extras are the same bundle that fromBundle reads, so the open side can rebuild
        // this NotificationData.
        notificationIntent.putExtras(toBundle())
        // FLAG_IMMUTABLE keeps the extras fixed once the PendingIntent is created; Android 12 and
        // later require every PendingIntent to declare mutable or immutable.
        return PendingIntent.getActivity(
            context,
            SecureRandom().nextInt(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * These keys are shared by both write and both read paths, and renaming one breaks reading
     * data already queued in WorkManager or held in posted notifications.
     */
    companion object {
        private const val SOURCE_KEY = "source"

        private const val CONTENT_KEY = "content"

        private const val CHANNEL_KEY = "channel"

        private const val PUSH_ID_KEY = "push id"

        /**
         * Inverse of toWorkerData: missing keys give null strings, and Gson returns null for a
         * null JSON string, so absent content or channel become null.
         */
        fun fromWorkerData(data: Data): NotificationData {
            val gson = Gson()
            val source = NotificationSource.fromString(data.getString(SOURCE_KEY))
            val content =
                gson.fromJson(data.getString(CONTENT_KEY), NotificationContent::class.java)
            val channel =
                gson.fromJson(
                    data.getString(CHANNEL_KEY),
                    NotificationChannelConfig::class.java
                )
            // A missing id reads back as 0, not as a new random value.
            val pushId = data.getInt(PUSH_ID_KEY, 0)
            return NotificationData(
                source,
                content,
                channel,
                pushId
            )
        }

        /**
         * Reads the keys toBundle writes, and pushId is kept, so the opened notification carries
         * the same id as the one shown.
         */
        fun fromBundle(bundle: Bundle): NotificationData {
            val gson = Gson()
            val source = NotificationSource.fromString(bundle.getString(SOURCE_KEY))
            val content =
                gson.fromJson(bundle.getString(CONTENT_KEY), NotificationContent::class.java)
            val channel =
                gson.fromJson(
                    bundle.getString(CHANNEL_KEY),
                    NotificationChannelConfig::class.java
                )

            // Same default as fromWorkerData: a missing id gives 0.
            val pushId = bundle.getInt(PUSH_ID_KEY, 0)
            return NotificationData(
                source,
                content,
                channel,
                pushId
            )
        }
    }
}
