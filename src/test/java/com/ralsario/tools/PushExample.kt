/*
 * Runs the push library's flows one after another in a single Robolectric test and prints what
 * each one caused. Every action goes through step, which snapshots the posted notifications, runs
 * the action and waits on PushDemo.await. It then prints the notifications that were not in the
 * snapshot and the Firebase analytics entries past those already printed. Server records are
 * printed between steps from PushDemo.server. One FirebasePushReceiver, built at the start, serves
 * the token, the stored foreground parameters and the message. Order matters: the battery-low tap
 * needs an earlier step to have posted a BATTERY_LOW notification.
 */
package com.ralsario.tools

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.ralsario.PushDemo
import com.ralsario.testing.ShadowFirebaseAnalytics
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.ope4n1.NotificationOpenReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.ma41ss.FirebasePushReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion.ForegroundNotificationService
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.m7a70rk92_active.MagicPushMarkActiveUpdateWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.re58c3e6iver.t4ri9g16gerer.pac5k5.PackHelper
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The README's push example: does the host's part (Android's and Firebase's) and no more. The app
 * starts with the push server and analytics collector stand-ins up; then broadcasts, taps, service
 * starts and Firebase deliveries, each followed by the work it makes due, and what each produced:
 * notifications posted, what the servers recorded, analytics sent.
 * Not a test: surefire runs it only when named with -Dtest=PushExample.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushDemo.DeviceApplication::class)
class PushExample {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Counts the ShadowFirebaseAnalytics.logged entries already printed; that list keeps growing
     * across steps, so step prints only what lies past this count (5 logged with 3 seen prints the
     * last 2).
     */
    private var analyticsSeen = 0

    private fun step(title: String, action: () -> Unit) {
        println("> $title")
        // Notification does not override equals, so the difference below works by object: a
        // notification counts as posted when its object was absent before the action, and ones
        // cancelled during the action are not reported.
        val before = notifications.allNotifications.toSet()
        action()
        // Results are read only after this wait, so whatever it lets finish is printed under this
        // step rather than the next.
        PushDemo.await(app)
        (notifications.allNotifications - before).forEach { println("  notification posted: " + describe(it)) }
        // toList takes a copy, so the size saved below matches exactly the entries just printed.
        val logged = ShadowFirebaseAnalytics.logged.toList()
        logged.drop(analyticsSeen).forEach { println("  analytics (Firebase): ${it.first} ${it.second}") }
        analyticsSeen = logged.size
    }

    /**
     * Builds one line from the channel and the title and text extras, and adds the custom view's
     * texts and the content intent's target only when they are present.
     */
    private fun describe(n: Notification): String {
        // savedIntent is the Intent the PendingIntent was created with, which is what a tap would
        // deliver.
        val target = n.contentIntent?.let { shadowOf(it).savedIntent }
        return "channel ${n.channelId}, title '${n.extras.getString(Notification.EXTRA_TITLE)}', text '${n.extras.getString(Notification.EXTRA_TEXT)}'" +
            (n.contentView?.let { ", views ${PushDemo.texts(app, it)}" } ?: "") +
            (target?.let { ", opens ${it.component?.className} pushFlow=${it.getStringExtra("pushFlow")}" } ?: "")
    }

    @Test
    fun run() {
        // create() runs the service's onCreate; this one instance is used for every Firebase call
        // below.
        val messaging = Robolectric.buildService(FirebasePushReceiver::class.java).create().get()
        step("Firebase: new token") { messaging.onNewToken("device-token") }
        println("  push server registrations: ${PushDemo.server.registrations}")
        step("push server gets a config; the app refreshes it") { PushDemo.config(app, 24, "low_battery", "charge_connected") }
        step("broadcast ACTION_BATTERY_LOW") { app.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW)) }
        step("broadcast ACTION_POWER_CONNECTED") { app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED)) }
        step("broadcast ACTION_BATTERY_LOW again, inside minIntervalHours") { app.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW)) }

        // Only notifications still posted are searched; first throws NoSuchElementException if no
        // earlier step left one on the BATTERY_LOW channel.
        val lowBattery = notifications.allNotifications.first { it.channelId == "BATTERY_LOW" }
        step("tap the battery-low notification") {
            // The activity gets exactly the intent held by the notification's PendingIntent, and
            // only onCreate is run.
            val receiver = Robolectric.buildActivity(NotificationOpenReceiver::class.java, shadowOf(lowBattery.contentIntent).savedIntent).create().get()
            val started = shadowOf(receiver).nextStartedActivity
            println("  started ${started.component?.className} with pushFlow=${started.getStringExtra("pushFlow")}; receiver finishing: ${receiver.isFinishing}")
            println("  notifications left: ${notifications.allNotifications.map { it.channelId }}")
        }
        // setup() takes a plain Activity through create, start and resume.
        step("the next activity resumes") { Robolectric.buildActivity(Activity::class.java).setup() }
        println("  push server events: ${PushDemo.server.events("inapp_activity")}")
        // The intent is built by hand rather than taken from a notification, so its extras are
        // exactly the ones given here.
        step("tap a Firebase notification (source firebase, content JSON)") {
            val content = JSONObject().put("mailingId", "7").put("templateId", "3").put("sequenceId", "1")
            Robolectric.buildActivity(NotificationOpenReceiver::class.java, Intent(app, NotificationOpenReceiver::class.java)
                .putExtra("source", "firebase").putExtra("content", content.toString()).putExtra("pushFlow", "scan")).create()
        }
        println("  push server events: ${PushDemo.server.events("click")}")

        step("Firebase: a message (the foreground's last parameters: simple, 'Protected')") {
            // The parameters are stored before the message is delivered, and the message itself
            // carries an empty Bundle.
            messaging.foregroundManager.showNewForeground(Bundle().apply {
                putString("action", "action.menu.simple"); putString("title", "Protected"); putString("description", "Tap to open"); putString("push_flow", "scan")
            })
            // This clear makes nextStartedService below return the service started by this
            // message, not one left over from earlier steps.
            shadowOf(app).clearStartedServices()
            messaging.onMessageReceived(RemoteMessage(Bundle()))
            val started = shadowOf(app).nextStartedService
            println("  service started: ${started.component?.className} action ${started.action}")
            println("  its notification: " + describe(foreground(started)))
        }
        // Each action gets the same extras, so the outputs differ only by action; an
        // IllegalStateException is printed rather than ending the run.
        for (action in listOf("action.menu.scan", "action.menu.health", "action.menu.simple", "action.menu.other")) {
            step("start the foreground service with $action") {
                val intent = Intent(app, ForegroundNotificationService::class.java).setAction(action)
                    .putExtra("title", "Device scan").putExtra("description", "No threats found").putExtra("push_flow", "scan")
                try {
                    println("  ongoing notification: " + describe(foreground(intent)))
                } catch (e: IllegalStateException) {
                    println("  throws ${e.message}")
                }
            }
        }

        // The work is enqueued inside a step, so the marks below are read only after
        // PushDemo.await.
        step("mark-active work") { WorkManager.getInstance(app).enqueue(MagicPushMarkActiveUpdateWorker.buildOneTimeWorkRequest()) }
        println("  push server marks: ${PushDemo.server.marks}")
        println("> app names saved by the packs refresh at start: ${PackHelper(app).savedPacks}; getAppName(${app.packageName}) = ${PackHelper(app).getAppName(app.packageName)}")

        MixpanelAPI.getInstance(app, "MIXPANEL_CLICKHOUSE", true).flush()
        // This await is given a condition: it waits until the collector holds some event other
        // than "Integration".
        PushDemo.await(app) { PushDemo.collector.mixpanelEvents.any { it.getString("event") != "Integration" } }
        println("> CloudWatch collector received:")
        PushDemo.collector.logMessages.forEach { println("  $it") }
        println("> Mixpanel collector received: " + PushDemo.collector.mixpanelEvents.map { it.getString("event") })
        PushDemo.close()
    }

    private fun foreground(intent: Intent) = PushDemo.foreground(intent)
}
