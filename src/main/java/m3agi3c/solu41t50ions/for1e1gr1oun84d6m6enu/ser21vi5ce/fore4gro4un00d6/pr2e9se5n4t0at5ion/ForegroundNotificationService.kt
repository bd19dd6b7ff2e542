package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import java.security.SecureRandom
import java.util.Random

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.cr1ash4lyt42ic947s_f0a1cade.CrashlyticsFacade
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.NotificationChannelCreator
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationChannelConfig
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.di.ForegroundServiceComponentHolder
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.do8m5ai9n.GetEnabledChannelId
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts.GetScanForegroundLayout
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts.GetHealthForegroundLayout
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.ResUtils

/**
 * Foreground service that posts one ongoing notification built from the start intent's action.
 * Binding is not supported.
 */
internal class ForegroundNotificationService : Service() {

    @Inject
    internal lateinit var getEnabledChannelId: GetEnabledChannelId
    @Inject
    internal lateinit var getHealthForegroundLayout: GetHealthForegroundLayout
    @Inject
    internal lateinit var getScanForegroundLayout: GetScanForegroundLayout
    @Inject
    internal lateinit var notificationChannelCreator: NotificationChannelCreator

    override fun onBind(intent: Intent?): IBinder? = null

    private fun inject() {
        ForegroundServiceComponentHolder
            .getComponent()
            .inject(this)
    }

    /**
     * A null intent posts nothing but still asks for redelivery. Each non-null start rebuilds the
     * notification under the same ID, replacing the one already shown.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            // Injection runs on every start that has an intent, before any injected field is read.
            inject()
            // Falls back to the default channel when no enabled one is found
            val channelId: String = getEnabledChannelId(CHANNEL_ID) ?: CHANNEL_ID

            notificationChannelCreator.createChannel(
                NotificationChannelConfig(
                    channelId,
                    "Monitoring (do not disable)",
                    "Monitoring (do not disable)",
                    when {
                        // Importance is passed only on API 24 and up, where the constant exists.
                        // Below that the config gets null.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> NotificationManager.IMPORTANCE_LOW
                        else -> null
                    }
                )
            )

            // Only four actions are accepted. Any other is logged and then throws, so no
            // notification is posted. The simple action has no custom view.
            val contentView: RemoteViews? = when (intent.action) {
                "action.menu.health" -> getHealthForegroundLayout(intent.extras)
                "action.menu.simple.health" -> getHealthForegroundLayout(intent.extras)
                "action.menu.scan" -> getScanForegroundLayout(intent.extras, false)
                "action.menu.simple" -> null
                else -> {
                    CrashlyticsFacade.log("Unexpected value: ${intent.action}")
                    throw IllegalStateException("ForegroundNotificationService onStartCommand unexpected intent.action value: ${intent.action}")
                }
            }

            // This accepts the same actions as the compact view. The scan layout gets true here
            // for its expanded form.
            val contentViewBig: RemoteViews? = when (intent.action) {
                "action.menu.health" -> getHealthForegroundLayout(intent.extras)
                "action.menu.simple.health" -> getHealthForegroundLayout(intent.extras)
                "action.menu.scan" -> getScanForegroundLayout(intent.extras, true)
                "action.menu.simple" -> null
                else -> {
                    CrashlyticsFacade.log("Unexpected value: ${intent.action}")
                    throw IllegalStateException("ForegroundNotificationService onStartCommand unexpected intent.action value: ${intent.action}")
                }
            }

            val notification: Notification = NotificationCompat
                .Builder(this@ForegroundNotificationService, channelId)
                .apply {
                    // Simple notifications show the title and description extras as plain text and
                    // open the app on tap. All other actions rely only on the custom views.
                    if (intent.action == "action.menu.simple") {
                        setContentTitle(intent.extras?.getString("title"))
                        setContentText(intent.extras?.getString("description"))
                        setContentIntent(createPendingIntent(intent))
                    } else {
                        setCustomContentView(contentView)
                        setCustomBigContentView(contentViewBig)
                    }
                    setOngoing(true)
                    setSmallIcon(ResUtils.getMipmapId(this@ForegroundNotificationService, "ic_launcher"))
                }
                .build()

            // Both the normal path and a failing startForeground return the same restart mode. A
            // refused start is reported, and the service, which can't stay in the background, stops.
            try {
                startForeground(ONGOING_NOTIFICATION_ID, notification)
                return START_REDELIVER_INTENT
            } catch (e: Exception) {
                CrashlyticsFacade.e(e)
                stopSelf(startId)
                return START_REDELIVER_INTENT
            }
        }

        return START_REDELIVER_INTENT
    }

    private val flag: Int get() = when {
        // From Android 12 (S), every PendingIntent must state its mutability. Mutable is chosen
        // here.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        else -> PendingIntent.FLAG_UPDATE_CURRENT
    }

    private fun createPendingIntent(sourceIntent: Intent): PendingIntent {
        // A random request code almost always makes a distinct PendingIntent, so
        // FLAG_UPDATE_CURRENT does not overwrite another notification's extras.
        val random: Random = SecureRandom()
        val pushFlow: String? = sourceIntent.extras?.getString("push_flow")
        val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)

        // The launch intent is null when the package has no launcher activity. The push_flow extra
        // is copied to both the pushFlow extra and the action.
        intent?.putExtra("pushFlow", pushFlow)
        intent?.action = pushFlow

        return PendingIntent.getActivity(
            applicationContext,
            random.nextInt(),
            intent,
            flag
        )
    }

    private companion object {
        /**
         * A fixed ID makes each startForeground call update the same notification.
         */
        const val ONGOING_NOTIFICATION_ID: Int = 776
        const val CHANNEL_ID: String = "Channel2"
    }
}
