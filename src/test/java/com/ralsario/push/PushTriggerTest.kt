/*
 * Checks that battery and power broadcasts turn into notifications according to a downloaded
 * config, and that a failed config download shows nothing. Each test writes a config through
 * PushDemo.config, sends a broadcast, and reads every notification that the NotificationManager
 * shadow holds. The analytics events for a downloaded config and for a failed download are checked
 * as well.
 */
package com.ralsario.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.ralsario.PushDemo
import com.ralsario.testing.ShadowFirebaseAnalytics
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.ope4n1.NotificationOpenReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PushDemo.DeviceApplication::class)
class PushTriggerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Robolectric's shadow of the NotificationManager; it is read after each broadcast.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun close() = PushDemo.close()

    /**
     * Returns every notification that is posted, not only the new ones, so a caller that needs a
     * fresh count cancels them first.
     */
    private fun broadcast(action: String): List<Notification> {
        app.sendBroadcast(Intent(action))
        PushDemo.await(app)
        return notifications.allNotifications
    }

    @Test
    fun batteryLowShowsItsTemplateOncePerInterval() {
        // Only low_battery and charge_connected are offered as templates.
        PushDemo.config(app, 24, "low_battery", "charge_connected")
        // single() asserts that the one broadcast produced exactly one notification.
        val shown = broadcast(Intent.ACTION_BATTERY_LOW).single()
        assertEquals("BATTERY_LOW", shown.channelId)
        assertEquals("Title low_battery", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Message low_battery", shown.extras.getString(Notification.EXTRA_TEXT))
        // A tap goes to NotificationOpenReceiver rather than straight to an activity.
        assertEquals(NotificationOpenReceiver::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        // After cancelAll the list is empty, so an empty result means the second battery-low
        // event, sent through the app's own action within the same interval, posted nothing.
        assertEquals(listOf<Notification>(), broadcast("android.intent.action.MOCK_BATTERY_LOW"))
    }

    @Test
    fun powerConnectedShowsItsTemplate() {
        PushDemo.config(app, 24, "charge_connected")
        val shown = broadcast(Intent.ACTION_POWER_CONNECTED).single()
        assertEquals("BATTERY_CHARGE", shown.channelId)
        assertEquals("Title charge_connected", shown.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun noTemplateForTheEventShowsNothing() {
        PushDemo.config(app, 24, "charge_connected")
        // The config has no low_battery template, so battery low shows nothing even though the
        // config itself was downloaded.
        assertEquals(listOf<Notification>(), broadcast(Intent.ACTION_BATTERY_LOW))
        assertTrue(ShadowFirebaseAnalytics.logged.any { it.first == "MP_config_downloaded" })
    }

    @Test
    fun serverErrorFailsTheConfigStep() {
        // A token is delivered before the server is told to fail.
        PushDemo.deliverToken(app)
        // The server answers this package with an error whose reason is "unknown app".
        PushDemo.server.error(app.packageName, "unknown app")
        assertEquals(listOf<Notification>(), broadcast(Intent.ACTION_POWER_CONNECTED))
        val failed = ShadowFirebaseAnalytics.logged.single { it.first == "MP_config_download_failed" }
        // The server's reason reaches the failure event under downloadConfigFailReason.
        assertEquals("unknown app", failed.second!!.getString("downloadConfigFailReason"))
    }
}
