/*
 * Exercises the push library's entry points inside the configured application: the Firebase
 * messaging service, the foreground notification service, the mark-active worker and the app-name
 * helper. Each test drives one entry point, then reads the outcome from PushDemo's server record,
 * from Robolectric's shadows, or from the analytics events that ShadowFirebaseAnalytics kept.
 * PushDemo.close runs after every test. Tests whose requests carry the device id set ANDROID_ID
 * before the first call that reads it.
 */
package com.ralsario.push

import android.app.Notification
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.provider.Settings
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.ralsario.PushDemo
import com.ralsario.testing.ShadowFirebaseAnalytics
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.w110orker.DeviceDataRequest
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.ma41ss.FirebasePushReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion.ForegroundNotificationService
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.m7a70rk92_active.MagicPushMarkActiveUpdateWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.re58c3e6iver.t4ri9g16gerer.pac5k5.PackHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PushDemo.DeviceApplication::class)
class PushServicesTest {
    /**
     * The application Robolectric builds from the Config annotation; Robolectric makes a new one
     * for each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() = PushDemo.close()

    /**
     * Built and created through Robolectric, so the service's onCreate has run before a test calls
     * onNewToken or onMessageReceived, as the system would do.
     */
    private fun messaging() = Robolectric.buildService(FirebasePushReceiver::class.java).create().get()

    /**
     * Hands an intent for the foreground service, carrying the action and extras, to
     * PushDemo.foreground and returns the Notification it yields; extras default to an empty
     * bundle.
     */
    private fun foreground(action: String, extras: Bundle = Bundle()): Notification = PushDemo.foreground(
        Intent(app, ForegroundNotificationService::class.java).setAction(action).putExtras(extras))

    private fun texts(views: android.widget.RemoteViews) = PushDemo.texts(app, views)

    @Test
    fun newTokenRegistersTheDevice() {
        // Set before the token arrives, because the registration's idfa field is expected to carry
        // this id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        messaging().onNewToken("token-1")
        // The test waits until the server has seen a registration instead of checking right after
        // onNewToken returns.
        assertTrue(PushDemo.await(app) { PushDemo.server.registrations.isNotEmpty() })
        val registration = PushDemo.server.registrations.single()
        // The three request fields hold the token, the Android id and the package name, in that
        // order.
        assertEquals(listOf("token-1", "android-1", app.packageName),
            listOf("registration_id", "idfa", "package_id").map { registration.getString(it) })
        // Besides the server request, the test expects an AN_sent_token analytics event.
        assertTrue(PushDemo.await(app) { ShadowFirebaseAnalytics.logged.any { it.first == "AN_sent_token" } })
    }

    @Test
    fun aFailedRegistrationIsRetried() {
        // Closing the server first makes the registration request fail.
        PushDemo.server.close()
        messaging().onNewToken("token-1")
        // A lambda so that each poll reads the work state again; single() also asserts that
        // exactly one request carries the device-data tag.
        val work = { WorkManager.getInstance(app).getWorkInfosByTag("work:id:device:data").get().single() }
        // At least one run attempt together with the ENQUEUED state below means the worker ran,
        // failed and is waiting to retry rather than having ended for good.
        assertTrue(PushDemo.await(app) { work().runAttemptCount > 0 })
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
    }

    @Test
    fun aMessageBringsBackTheLastForeground() {
        val service = messaging()
        // Shows a foreground with an action and a title; this is what the later message is
        // expected to bring back.
        service.foregroundManager.showNewForeground(Bundle().apply { putString("action", "action.menu.simple"); putString("title", "Protected") })
        // Drops the service starts that showNewForeground itself caused, so nextStartedService
        // below is the one that onMessageReceived caused.
        shadowOf(app).clearStartedServices()
        // An empty message is enough to trigger the relaunch here.
        service.onMessageReceived(RemoteMessage(Bundle()))
        val started = shadowOf(app).nextStartedService
        assertEquals(ForegroundNotificationService::class.java.name, started.component!!.className)
        assertEquals(listOf("action.menu.simple", "Protected"), listOf(started.action, started.getStringExtra("title")))
        assertTrue(ShadowFirebaseAnalytics.logged.any { it.first == "AN_relaunched_foreground" })
    }

    @Test
    fun foregroundNotificationPerAction() {
        // The same extras are used for every action below.
        val extras = Bundle().apply { putString("title", "Scan"); putString("description", "All clear"); putString("push_flow", "scan") }
        val scan = foreground("action.menu.scan", extras)
        // The scan action puts the title and the description into both the collapsed and the
        // expanded custom views; the health action does the same for the collapsed view.
        assertEquals(listOf("Scan", "All clear"), texts(scan.contentView))
        assertEquals(listOf("Scan", "All clear"), texts(scan.bigContentView))
        assertEquals(listOf("Scan", "All clear"), texts(foreground("action.menu.health", extras).contentView))
        // The simple action uses the standard text extra instead of custom views.
        val simple = foreground("action.menu.simple", extras)
        assertEquals("All clear", simple.extras.getString(Notification.EXTRA_TEXT))
        // push_flow from the extras is carried over to the content intent under the key pushFlow.
        assertEquals("scan", shadowOf(simple.contentIntent).savedIntent.getStringExtra("pushFlow"))
        // An ongoing notification cannot be swiped away by the user.
        assertTrue(simple.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // An unknown action such as action.menu.other throws IllegalStateException, here with
        // empty extras.
        assertThrows(IllegalStateException::class.java) { foreground("action.menu.other") }
    }

    @Test
    fun markActiveReachesThePushServer() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        // The token is saved straight into the holder from AppModule, without going through
        // onNewToken.
        AppModule(app).provideFcmTokenHolder().saveToken("token-1")
        // The request comes from the worker's own builder, the same one the app would enqueue.
        WorkManager.getInstance(app).enqueue(MagicPushMarkActiveUpdateWorker.buildOneTimeWorkRequest())
        assertTrue(PushDemo.await(app) { PushDemo.server.marks.isNotEmpty() })
        // The mark request carries the saved token and the Android id.
        assertEquals(listOf("token-1", "android-1"), listOf("registration_id", "idfa").map { PushDemo.server.marks.single().getString(it) })
    }

    @Test
    fun appNamesAreSavedAndLookedUp() {
        // Called with no condition before the helper is read, so that start-up work has its chance
        // to finish.
        PushDemo.await(app)
        val helper = PackHelper(app)
        // savedPacks maps a package name to an app name; the app's own entry is expected to be
        // there already.
        assertEquals("ralsario", helper.savedPacks[app.packageName])
        // Installs a package that has only a non-localized label; getAppName is expected to return
        // that label.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; nonLocalizedLabel = "Notes" }
        })
        assertEquals("Notes", helper.getAppName("com.example.notes"))
        // For a package that isn't installed, getAppName returns the package name itself.
        assertEquals("com.example.none", helper.getAppName("com.example.none"))
    }
}
