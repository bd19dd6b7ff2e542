/*
 * Tests the package-manager bridge against the apps PmBridgeDemo installs, with a plain activity
 * made current. App lists come back as plain maps keyed by packageName. The uninstall tests feed
 * activity results to the bridge context by hand to resolve the pending outcome. The never-sleep
 * test launches the started screen from its intent, then checks its views and the settings request
 * its button starts.
 */
package com.ralsario.pmbridge

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.never_sleep.NeverSleepActivity
import com.ralsario.R
import com.ralsario.testing.JsSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PackageManagerBridgeModuleTest {
    private val js = JsSide(RuntimeEnvironment.getApplication())
    private val module = "PackageManagerBridgeModule"

    @Suppress("UNCHECKED_CAST")
    private fun apps(method: String) = JsSide.plain(js.call(module, method).await().value) as List<Map<String, Any?>>

    @Test
    fun getNonSystemAppsListsEveryUserAppWithItsDetails() {
        PmBridgeDemo.prepare(js)
        // Keyed by package name. The system app is absent, and this app's own package counts as a
        // user app.
        val apps = apps("getNonSystemApps").associateBy { it["packageName"] }
        assertEquals(setOf("com.ralsario", "com.example.notes", "com.example.chess"), apps.keys)
        val notes = apps.getValue("com.example.notes")
        // The 1234-byte file that PmBridgeDemo.install writes under filesDir.
        val apk = RuntimeEnvironment.getApplication().filesDir.path + "/com.example.notes.apk"
        // Every value derives from apkBytes = 1234: version 1.1234, code 1234, update time 1234 ms
        // after install, and the file size. appName is "  Notes " trimmed.
        assertEquals(mapOf("packageName" to "com.example.notes", "versionName" to "1.1234", "versionCode" to 1234.0,
            "firstInstallTime" to 1.7e12, "lastUpdateTime" to 1.7e12 + 1234, "appName" to "Notes", "apkDir" to apk,
            "permissions" to listOf("android.permission.INTERNET", "android.permission.CAMERA"), "size" to 1234.0),
            notes - "icon")
        // icon is a base64 PNG, and decoding it gives back the 8x6 bitmap set in install.
        val png = Base64.decode(notes["icon"] as String, Base64.DEFAULT)
        val icon = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertEquals(listOf(8, 6), listOf(icon.width, icon.height))
        // Passing no permissions gives an empty list, and the bold span label comes back as plain
        // text.
        assertEquals(listOf<String>(), apps.getValue("com.example.chess")["permissions"])
        assertEquals("Chess", apps.getValue("com.example.chess")["appName"])
    }

    @Test
    fun getNonSystemAppsWorkerThreadGivesTheSameList() {
        PmBridgeDemo.prepare(js)
        val apps = apps("getNonSystemAppsWorkerThread")
        assertEquals(setOf("com.ralsario", "com.example.notes", "com.example.chess"), apps.map { it["packageName"] }.toSet())
        // Both lists are sorted the same way, so only their content is compared.
        assertEquals(apps("getNonSystemApps").sortedBy { it["packageName"] as String }, apps.sortedBy { it["packageName"] as String })
    }

    /**
     * Starts the uninstall, checks the delete intent, and returns the pending outcome with the
     * request code to answer.
     */
    private fun uninstall(activity: Activity): Pair<JsSide.Outcome, Int> {
        val outcome = js.call(module, "uninstallPackage", """["com.example.notes"]""")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_DELETE, started.intent.action)
        assertEquals(Uri.parse("package:com.example.notes"), started.intent.data)
        // EXTRA_RETURN_RESULT makes the delete screen report back, which the result tests depend
        // on.
        assertEquals(true, started.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false))
        return outcome to started.requestCode
    }

    @Test
    fun uninstallPackageResolvesTrueWhenTheDeleteScreenReturnsOk() {
        val activity = PmBridgeDemo.prepare(js)
        val (outcome, request) = uninstall(activity)
        js.context.onActivityResult(activity, request, Activity.RESULT_OK, null)
        assertEquals(true, outcome.await().value)
    }

    @Test
    fun uninstallPackageResolvesFalseWhenCancelledAndIgnoresOtherResults() {
        val activity = PmBridgeDemo.prepare(js)
        val (outcome, request) = uninstall(activity)
        // A result with a different request code is ignored, so after idling the outcome is still
        // unresolved.
        js.context.onActivityResult(activity, request + 1, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertNull(outcome.value)
        js.context.onActivityResult(activity, request, Activity.RESULT_CANCELED, null)
        assertEquals(false, outcome.await().value)
        // answered once: a late result resolves nothing
        js.context.onActivityResult(activity, request, Activity.RESULT_OK, null)
        assertEquals(false, outcome.value)
    }

    @Test
    fun openNeverSleepSettingsShowsTheValuesAndItsButtonAsksToIgnoreBatteryOptimisation() {
        val activity = PmBridgeDemo.prepare(js)
        // The arguments are background colour, icon tint, title and subtitle.
        js.call(module, "openNeverSleepSettings", """["#1E1E2C", "#4CAF50", "Keep protection on", "Let the app run in the background"]""")
        val screen = PmBridgeDemo.startedScreen(activity)
        assertEquals(NeverSleepActivity::class.java.name, screen.intent.component!!.className)
        assertEquals(Color.parseColor("#1E1E2C"), (screen.findViewById<View>(R.id.never_sleep_root)!!.background as ColorDrawable).color)
        assertEquals(Color.parseColor("#4CAF50"), screen.findViewById<ImageView>(R.id.never_sleep_icon)!!.imageTintList!!.defaultColor)
        assertEquals("Keep protection on", screen.findViewById<TextView>(R.id.never_sleep_title)!!.text.toString())
        assertEquals("Let the app run in the background", screen.findViewById<TextView>(R.id.never_sleep_subtitle)!!.text.toString())
        val button = screen.findViewById<Button>(R.id.never_sleep_button)!!
        // The button text is fixed by the screen and not passed in the arguments.
        assertEquals("Allow", button.text.toString())
        button.performClick()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, settings.action)
        // The battery request names this app's own package.
        assertEquals(Uri.parse("package:com.ralsario"), settings.data)
    }
}
