/*
 * Checks what starting the application sets up for the push library and where its analytics end
 * up. startSetsUpThePushLibrary builds the app component, then checks the battery receivers
 * registered as not exported, the stored install referrer, and one work entry for each worker tag.
 * analyticsReachFirebaseCloudWatchAndMixpanel sends one battery broadcast and follows the
 * resulting event to Firebase, to the CloudWatch log collector and, after a flush, to Mixpanel.
 */
package com.ralsario.push

import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.ralsario.MainApplication
import com.ralsario.PushDemo
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.di.ReferrerModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation.BatteryChargeReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation.BatteryLowReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.m7a70rk92_active.MagicPushMarkActiveUpdateWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.re58c3e6iver.t4ri9g16gerer.pac5k5.WorkerRefreshPacks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.ralsario.testing.ShadowFirebaseAnalytics
import org.json.JSONObject

@RunWith(RobolectricTestRunner::class)
@Config(application = PushDemo.DeviceApplication::class)
class PushStartTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication

    @After
    fun close() = PushDemo.close()

    @Test
    fun startSetsUpThePushLibrary() {
        // Builds the push library's component before the test reads what start-up registered and
        // stored.
        DiHelper.provideAppComponent()
        // registered for the system's and the app's own broadcasts only
        val receivers = shadowOf(app).registeredReceivers.filter { it.flags == Context.RECEIVER_NOT_EXPORTED }.map { it.broadcastReceiver.javaClass }
        assertTrue(receivers.containsAll(listOf(BatteryLowReceiver::class.java, BatteryChargeReceiver::class.java)))
        // A new ReferrerModule, given the app and a Gson, provides storage that reads what the app
        // wrote.
        val storage = ReferrerModule().provideReferrerStorage(app, Gson())
        // The referrer is waited for, so the test does not read it before it has been stored.
        assertTrue(PushDemo.await(app) { storage.referrer != null })
        assertEquals("utm_source=google-play&utm_medium=organic", storage.referrer)
        // A google-play source with the organic medium is expected to count as organic.
        assertEquals(true, storage.isOrganic)
        val workManager = WorkManager.getInstance(app)
        listOf(MagicPushMarkActiveUpdateWorker::class.java, WorkerRefreshPacks::class.java).forEach {
            // Each worker is tagged with its class name, and exactly one entry per tag is
            // expected, so enqueuing the same worker twice would fail this check.
            assertEquals(1, workManager.getWorkInfosByTag(it.name).get().size)
        }
    }

    @Test
    fun analyticsReachFirebaseCloudWatchAndMixpanel() {
        // Sends the app's own battery-low action instead of the system's
        // Intent.ACTION_BATTERY_LOW.
        app.sendBroadcast(Intent("android.intent.action.MOCK_BATTERY_LOW"))
        assertTrue(PushDemo.await(app) { ShadowFirebaseAnalytics.logged.any { it.first == "AN_battery_low" } })
        // The pushType parameter of the Firebase event repeats the event name.
        assertEquals("AN_battery_low", ShadowFirebaseAnalytics.logged.first { it.first == "AN_battery_low" }.second!!.getString("pushType"))
        assertTrue(PushDemo.await(app) { PushDemo.collector.logMessages.any { "pushTriggerDetect" in it } })
        // The CloudWatch entry is a JSON string; label, pushType and os are read from it.
        val cloudWatch = JSONObject(PushDemo.collector.logMessages.first { "pushTriggerDetect" in it })
        assertEquals(listOf("pushTriggerDetect", "AN_battery_low", "Android"),
            listOf(cloudWatch.getString("label"), cloudWatch.getString("pushType"), cloudWatch.getString("os")))
        // Mixpanel queues its events, and flush makes it send them now instead of waiting for its
        // own timer.
        MixpanelAPI.getInstance(app, "MIXPANEL_CLICKHOUSE", true).flush()
        assertTrue(PushDemo.await(app) { PushDemo.collector.mixpanelEvents.any { it.getString("event") == "AN_battery_low" } })
    }
}
