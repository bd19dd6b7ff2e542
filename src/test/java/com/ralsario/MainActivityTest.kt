/*
 * Robolectric tests of MainActivity's launch. Each test instance prepares its own LaunchDemo with
 * a Facebook referrer encrypted under MainActivity's key, and @After closes it so the properties
 * and the backend don't leak into other tests. The tests launch the activity and check its React
 * root view, the pushFlow events that JsSide records, the three-part attribution response that JS
 * receives, and what persists from one launch to the next.
 */
package com.ralsario

import android.content.Intent
import android.view.ViewGroup
import com.facebook.react.ReactRootView
import com.google.android.finsky.externalreferrer.GetInstallReferrerService
import com.google.android.gms.ads.MobileAds
import com.ralsario.LaunchDemo.Companion.MAIN_ACTIVITY_KEY
import com.ralsario.attributionChain.AttributionSharedPrefs
import com.ralsario.attributionChainWrapper.AttributionChainWrapperModule
import com.ralsario.testing.JsSide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ad = """{"ad_id":"6012","campaign_name":"spring"}"""
    private val facebookReferrer = LaunchDemo.facebookReferrer(ad, MAIN_ACTIVITY_KEY)
    /**
     * As a field initialiser this runs once per test, since JUnit makes a new instance for every
     * test method.
     */
    private val demo = LaunchDemo.prepare(app, facebookReferrer)

    @After
    fun close() = demo.close()

    @Test
    fun launchBuildsTheChainAndInitialisesAds() {
        // Resolves this package's launcher activity from the manifest, which checks that
        // MainActivity is the entry point.
        val launcher = app.packageManager.resolveActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)!!
        assertEquals(MainActivity::class.java.name, launcher.activityInfo.name)

        // Sets the volume to 1 first, so a reading of 0.01 afterwards can only come from the
        // launch.
        MobileAds.setAppVolume(1f)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        assertNotNull(activity.attributionChain)
        assertNotNull(activity.requestPermissionLauncher)
        // The field is static, so get(null) reads it; the activity must have registered itself
        // there.
        assertSame(activity, AttributionChainWrapperModule::class.java.getDeclaredField("mainActivity")
            .apply { isAccessible = true }.get(null))
        assertEquals("ralsario", rootView(activity).jsModuleName)
        assertEquals(0.01f, MobileAds.getAppVolume())
        // single() fails if MediationDebug logged no line or more than one.
        assertTrue(ShadowLog.getLogsForTag("MediationDebug").single().msg.startsWith("MobileAdsInitialize. Adapter name: "))
        // onStart ran tryTrackAppInstall: the referrer was read from the install-referrer service and kept
        assertEquals(facebookReferrer, AttributionSharedPrefs(app).getInstallReferrer())
    }

    @Test
    fun pushFlowExtraIsTheOnlyLaunchOption() {
        // The "other" extra checks that extras besides pushFlow are left out of the launch
        // options.
        val intent = Intent(app, MainActivity::class.java).putExtra("pushFlow", "cleanup").putExtra("other", "x")
        val options = rootView(demo.launch(intent).get()).appProperties!!
        assertEquals(setOf("pushFlow"), options.keySet())
        assertEquals("cleanup", options.getString("pushFlow"))
    }

    @Test
    fun newIntentEmitsPushFlowStartOnlyWithPushFlow() {
        val controller = demo.launch()
        // An intent without pushFlow must emit nothing.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("other", "x"))
        assertEquals(emptyList<JsSide.Event>(), demo.js.events.toList())
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("pushFlow", "scan"))
        // coldStart is false because the flow arrived through newIntent while the activity was
        // already running.
        assertEquals(listOf(JsSide.Event("pushFlowStart", mapOf("pushFlow" to "scan", "coldStart" to false))), demo.js.events.toList())
    }

    @Test
    fun pushFlowBeforeTheReactContextExistsIsEmittedOnceItDoes() {
        val controller = demo.launch()
        // With no context the emit has nowhere to go, so it has to wait.
        demo.setReactContext(null)
        // the context comes later, from React Native's own thread
        val creation = thread { Thread.sleep(500); demo.setReactContext(demo.js.context) }
        // returns at once, leaving the main thread free
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("pushFlow", "scan"))
        // Checked while the thread is still in its 500 ms sleep, so nothing can have been emitted
        // yet.
        assertEquals(emptyList<JsSide.Event>(), demo.js.events.toList())
        creation.join()
        // Advances the main looper's clock by one second and runs what was posted in that window;
        // without this, an emit posted for later would never run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(JsSide.Event("pushFlowStart", mapOf("pushFlow" to "scan", "coldStart" to false))), demo.js.events.toList())
    }

    @Test
    fun subscribeToResponseResolvesWithTheThreeParts() {
        demo.launch()
        val outcome = demo.js.call("AttributionChainWrapperModule", "subscribeToResponse").await()
        // single() asserts that the backend saw exactly one registration.
        val registration = demo.backend.registrations.single()
        assertEquals(facebookReferrer, registration["referrer"])
        // The first install time is sent as the decimal string of its milliseconds.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime.toString(), registration["first_install_time"])
        // Numbers come back from plain() as Double, which is why install_id is written 1.0.
        assertEquals(mapOf(
            "facebookResponse" to mapOf("ad_id" to "6012", "campaign_name" to "spring"),
            "attributorResponse" to mapOf("install_id" to 1.0, "new_install" to true, "source" to "apps.facebook.com",
                "campaign" to "fb4a", "organic" to false),
            "myTrackerResponse" to mapOf("deeplink" to "ralsario://welcome")), JsSide.plain(outcome.value))
    }

    @Test
    fun partsThatGiveNoAnswerAreLeftOut() {
        // a Facebook referrer encrypted under another key, and the attribution backend down
        System.setProperty(GetInstallReferrerService.REFERRER_PROPERTY, LaunchDemo.facebookReferrer(ad, "another_key"))
        demo.backend.close()
        demo.launch()
        val response = JsSide.plain(demo.js.call("AttributionChainWrapperModule", "subscribeToResponse").await().value)
        assertEquals(mapOf("myTrackerResponse" to mapOf("deeplink" to "ralsario://welcome")), response)
    }

    @Test
    fun secondLaunchKeepsTheReferrerAndRegistration() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val firstResponse = JsSide.plain(demo.js.call("AttributionChainWrapperModule", "subscribeToResponse").await().value)
        // Tears the first activity down fully before the second launch.
        first.pause().stop().destroy()
        // The second launch sees an organic referrer, yet the test expects the first referrer
        // kept, the response unchanged and still one registration.
        System.setProperty(GetInstallReferrerService.REFERRER_PROPERTY, "utm_source=google-play&utm_medium=organic")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val secondResponse = JsSide.plain(demo.js.call("AttributionChainWrapperModule", "subscribeToResponse").await().value)
        assertEquals(firstResponse, secondResponse)
        assertEquals(facebookReferrer, AttributionSharedPrefs(app).getInstallReferrer())
        assertEquals(1, demo.backend.registrations.size)
    }

    /**
     * The React root view is taken as the first child of the content frame.
     */
    private fun rootView(activity: MainActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ReactRootView
}
