package com.ralsario

import android.app.Application
import android.app.Notification
import android.content.Intent
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import collector.Collector
import com.ralsario.testing.FreshProcessApplication
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.MagicPushApplication
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.conf699ig.MagicPushConfigUpdateWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.ma41ss.FirebasePushReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion.ForegroundNotificationService
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import pushserver.PushServer

/**
 * The device around the push library, for its tests and example: the push server and the
 * analytics collector stand-ins on loopback with the library's settings pointing at them, and the
 * Play Store's install-referrer service, all there before the app starts.
 */
object PushDemo {
    lateinit var server: PushServer
    lateinit var collector: Collector

    /** Use as @Config(application = ...): MainApplication started on this device. */
    class DeviceApplication : FreshProcessApplication() {
        override fun onCreate() {
            start(this)
            super.onCreate()
        }
    }

    fun start(app: Application) {
        if (this::server.isInitialized) close()
        server = PushServer()
        collector = Collector()
        System.setProperty(MagicPushApplication.PUSH_SERVER, server.url())
        System.setProperty(MagicPushApplication.MIXPANEL_SERVER, collector.url())
        System.setProperty(MagicPushApplication.CLOUDWATCH_SERVER, collector.url())
        LaunchDemo.installPlayStore(app)
    }

    fun close() {
        server.close()
        collector.close()
        listOf(MagicPushApplication.PUSH_SERVER, MagicPushApplication.MIXPANEL_SERVER,
            MagicPushApplication.CLOUDWATCH_SERVER).forEach { System.clearProperty(it) }
    }

    /** Firebase hands the app its messaging token, as it does on a first start. */
    fun deliverToken(app: Application, token: String = "device-token") {
        // Calls onNewToken directly on a created service, as Firebase would, then lets any work it
        // queued run.
        Robolectric.buildService(FirebasePushReceiver::class.java).create().get().onNewToken(token)
        await(app)
    }

    /**
     * The app has its token, and the server a config for it with a trigger and a template (title,
     * message, ids, pushFlow) per event type, which the app has already downloaded once (a trigger
     * shows what the config held when it fired, while its chain refreshes the config).
     */
    fun config(app: Application, minIntervalHours: Int, vararg eventTypes: String) {
        // Delivers a token only when none is stored (getToken gives "" for a missing one), so
        // repeated config calls don't deliver it again.
        if (AppModule(app).provideFcmTokenHolder().getToken().isEmpty()) deliverToken(app)
        val triggers = JSONArray()
        val templates = JSONArray()
        for (event in eventTypes) {
            // For example, config(app, 6, "scan") gives the trigger
            // {"event_type":"scan","behavior":{"minIntervalHours":6}} and a template titled "Title
            // scan" with pushFlow "flow-scan".
            triggers.put(JSONObject().put("event_type", event).put("behavior", JSONObject().put("minIntervalHours", minIntervalHours)))
            templates.put(JSONObject().put("event_type", event).put("title", "Title $event").put("message", "Message $event")
                .put("mailingId", "m-$event").put("templateId", "t-$event").put("sequenceId", "s-$event").put("pushFlow", "flow-$event"))
        }
        // The server keeps the config under this app's package name.
        server.config(app.packageName, JSONObject().put("triggers", triggers).put("templates", templates))
        // Enqueues a config download and waits for it, so the app holds the config before config
        // returns.
        WorkManager.getInstance(app).enqueue(MagicPushConfigUpdateWorker.buildOneTimeWorkRequest())
        await(app)
    }

    /** The foreground service started with [intent]: the ongoing notification it keeps up. */
    fun foreground(intent: Intent): Notification {
        // Creates the service with intent and runs one start command, with flags 0 and start id 1.
        val service = Robolectric.buildService(ForegroundNotificationService::class.java, intent).create().startCommand(0, 1).get()
        return shadowOf(service).lastForegroundNotification
    }

    /** The title and description a foreground notification's custom view shows. */
    fun texts(app: Application, views: RemoteViews): List<String> = views.apply(app, FrameLayout(app)).let { v ->
        listOf(R.id.foreground_title, R.id.foreground_description).map { v.findViewById<TextView>(it)!!.text.toString() }
    }

    /**
     * Lets the device run until [done] holds, or else until no work is left (10 s at most): the
     * main looper, and the enqueued work, whose constraints (network) are met at once.
     */
    fun await(app: Application, done: () -> Boolean = { false }): Boolean {
        val workManager = WorkManager.getInstance(app)
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        // Work ids whose constraints have already been met, so each one is only met once.
        val met = mutableSetOf<java.util.UUID>()
        val end = System.currentTimeMillis() + 10_000
        var idle = 0
        while (System.currentTimeMillis() < end) {
            // Runs posted main-thread tasks first, since they may finish the condition or enqueue
            // more work.
            ShadowLooper.idleMainLooper()
            if (done()) return true
            val open = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)).get()
            // Only ENQUEUED work has its constraints met; running and blocked work is left to move
            // on by itself.
            open.filter { it.state == WorkInfo.State.ENQUEUED && met.add(it.id) }.forEach { driver.setAllConstraintsMet(it.id) }
            // Any round with open work resets the count, so returning needs 11 empty rounds in a
            // row, about 550 ms at 50 ms each.
            idle = if (open.isEmpty()) idle + 1 else 0
            // Returns done() rather than false, so the caller learns whether the condition held
            // once the work ran out.
            if (idle > 10) return done()
            Thread.sleep(50)
        }
        // After 10 s the loop gives up and returns what done() says at that point.
        return done()
    }
}
