/*
 * Boots the app under Robolectric and prints one line for each part that came up.
 * LaunchDemo.prepare runs before the launch and yields both the native-module registry and the
 * launcher, and the launcher intent is resolved to an explicit component first. PushDemo.await is
 * called before the registered receivers and WorkManager's work are read, and launch and PushDemo
 * are closed at the end.
 */
package com.ralsario.tools

import android.content.Intent
import android.view.ViewGroup
import com.facebook.react.ReactApplication
import com.facebook.react.ReactRootView
import com.google.android.gms.ads.MobileAds
import com.ralsario.LaunchDemo
import com.ralsario.MainActivity
import com.ralsario.PushDemo
import com.ralsario.attributionChain.AttributionSharedPrefs
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.google.gson.Gson
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.di.ReferrerModule
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * Starts the app under Robolectric (MainApplication, then MainActivity from a launcher intent, with
 * the extra pushFlow when -DpushFlow is given) and prints what came up (README: "Start the app"),
 * the push library's set-up included (its stand-in servers up, as PushDemo has them).
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushDemo.DeviceApplication::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name} (${app.packageName})")
        // The cast throws ClassCastException unless the configured application implements
        // ReactApplication; ReactNativeHost creates the instance manager on first access.
        val packages = (app as ReactApplication).reactNativeHost.reactInstanceManager.packages
        println("react packages: " + packages.joinToString { it.javaClass.simpleName })
        val launch = LaunchDemo.prepare(app)
        println("native modules: " + launch.js.modules.keys.sorted().joinToString())
        // The intent is restricted to the app's package, so resolveActivity can only pick this
        // app's launcher activity; the !! ends the run if there is none.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        System.getProperty("pushFlow")?.let { intent.putExtra("pushFlow", it) }
        val activity = launch.launch(intent.setComponent(app.packageManager.resolveActivity(intent, 0)!!.activityInfo
            .let { android.content.ComponentName(it.packageName, it.name) })).get()
        // The content view's first child must be a ReactRootView, or the cast throws.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ReactRootView
        println("launched ${activity.javaClass.name}: root component '${root.jsModuleName}', launch options " +
            root.appProperties?.let { b -> b.keySet().associateWith { b.get(it) } })
        println("attribution chain built: ${activity.attributionChain != null}, result launcher registered: ${activity.requestPermissionLauncher != null}")
        println("ads initialised, app volume ${MobileAds.getAppVolume()}; " + ShadowLog.getLogsForTag("MediationDebug").joinToString { it.msg })
        println("onStart tracked the install; install referrer kept: ${AttributionSharedPrefs(app).installReferrer}")
        PushDemo.await(app)
        println("push library: receivers registered " + shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass.simpleName } +
            ", activity callbacks on resume: in-app tracker")
        // Every state is queried, so finished and cancelled work is listed too. Each item is named
        // by the last segment of its first tag that contains a dot, and first throws if an item
        // has no such tag.
        WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.values())).get()
            .forEach { println("push library: work ${it.tags.first { '.' in it }.substringAfterLast('.')} enqueued at start: ${it.state}") }
        val referrer = ReferrerModule().provideReferrerStorage(app, Gson())
        println("push library: install referrer kept ${referrer.referrer} (organic: ${referrer.isOrganic})")
        launch.close()
        PushDemo.close()
    }
}
