/*
 * Fills Robolectric's package manager with apps and opens the screen that openNeverSleepSettings
 * starts. install derives every package field from apkBytes, so tests can predict version, times
 * and size from one number. It also writes an apk of that many bytes and sets an 8x6 icon. prepare
 * installs three apps and then resumes a new activity on the bridge, which catches the intents the
 * module starts.
 */
package com.ralsario.pmbridge

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import com.never_sleep.NeverSleepActivity
import com.ralsario.testing.JsSide
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Test-side setup for PackageManagerBridgeModule: apps installed in Robolectric's package manager
 * and a current activity, as a device would have them.
 */
object PmBridgeDemo {
    /**
     * Installs two user apps (com.example.notes, com.example.chess, whose label is styled text) and one system app
     * (com.example.systemui), and makes a plain activity the current one of [js]; returns it.
     */
    fun prepare(js: JsSide): Activity {
        // The label is padded with spaces, which the tests expect trimmed.
        install(js, "com.example.notes", "  Notes ", system = false, apkBytes = 1234, "android.permission.INTERNET", "android.permission.CAMERA")
        // The span covers all 5 characters.
        install(js, "com.example.chess", SpannableString("Chess").apply { setSpan(StyleSpan(Typeface.BOLD), 0, 5, 0) }, system = false, apkBytes = 99)
        // FLAG_SYSTEM keeps it out of the user app lists.
        install(js, "com.example.systemui", "System UI", system = true, apkBytes = 10)
        return Robolectric.buildActivity(Activity::class.java).setup().get().also { js.resume(it) }
    }

    /** The never-sleep screen that openNeverSleepSettings asked [activity] to start, launched from that intent. */
    fun startedScreen(activity: Activity): NeverSleepActivity =
        Robolectric.buildActivity(NeverSleepActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

    private fun install(js: JsSide, name: String, label: CharSequence, system: Boolean, apkBytes: Int, vararg permissions: String) {
        // The length of this file is what tests read back as size.
        val apk = File(js.app.filesDir, "$name.apk").apply { writeBytes(ByteArray(apkBytes)) }
        val info = PackageInfo().apply {
            packageName = name
            // 1234 bytes gives version name 1.1234 and version code 1234.
            versionName = "1.$apkBytes"
            longVersionCode = apkBytes.toLong()
            firstInstallTime = 1_700_000_000_000
            // The update time is apkBytes milliseconds after the install time.
            lastUpdateTime = 1_700_000_000_000 + apkBytes
            requestedPermissions = arrayOf(*permissions)
            applicationInfo = ApplicationInfo().also {
                it.packageName = name
                it.nonLocalizedLabel = label
                it.flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
                // Both source paths point at the written file, which tests expect as apkDir.
                it.sourceDir = apk.path
                it.publicSourceDir = apk.path
            }
        }
        val pm = shadowOf(js.app.packageManager)
        pm.installPackage(info)
        // A blank bitmap: only its 8x6 size is checked.
        pm.setApplicationIcon(name, BitmapDrawable(js.app.resources, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)))
    }
}
