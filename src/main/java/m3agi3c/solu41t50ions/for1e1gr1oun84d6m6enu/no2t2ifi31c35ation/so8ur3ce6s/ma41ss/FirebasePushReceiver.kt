/*
 * Firebase messaging service. Its fields are injected from the app component in onCreate, before
 * Firebase delivers any callback.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.ma41ss

import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.w110orker.DeviceDataRequest
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.do8m5ai9n.ForegroundManager
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder

/**
 * The app's Firebase messaging service: a new token is kept and registered with the push server;
 * any message brings the foreground notification back.
 */
class FirebasePushReceiver : FirebaseMessagingService() {

    @Inject
    lateinit var fcmTokenPrefsHolder: FcmTokenPrefsHolder

    @Inject
    internal lateinit var foregroundManager: ForegroundManager

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate. It has to finish before onNewToken or onMessageReceived read
        // the lateinit fields.
        DiHelper.provideAppComponent().inject(this)
    }

    override fun onNewToken(token: String) {
        // The token is saved before the registration work is enqueued, so it is kept even if that
        // work is delayed or fails.
        fcmTokenPrefsHolder.saveToken(token)
        WorkManager.getInstance(this).enqueue(DeviceDataRequest.buildRequest(token))
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // The message payload is never read; every message, whatever it holds, only re-shows the
        // latest foreground notification, passing true.
        foregroundManager.showLatestForeground(true)
    }
}
