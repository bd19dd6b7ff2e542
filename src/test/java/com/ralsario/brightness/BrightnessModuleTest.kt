/*
 * Tests BrightnessModule.getBrightness through JsSide. With a resumed activity it reads the system
 * screen-brightness setting and reports it with its percentage and maximum; with no activity it
 * rejects with a code and message.
 */
package com.ralsario.brightness

import android.app.Activity
import android.provider.Settings
import com.ralsario.testing.JsSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BrightnessModuleTest {
    private val js = JsSide(RuntimeEnvironment.getApplication())

    @Test
    fun getBrightnessReadsTheScreenSetting() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 128 out of a maximum of 255 is 50.2 %, which is expected as 50.0.
        Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        // Gives the module a current activity; the second test leaves this out and expects the
        // rejection.
        js.resume(activity)
        val outcome = js.call("BrightnessModule", "getBrightness").await()
        assertEquals(mapOf("brightness" to 128.0, "brightnessPercentage" to 50.0, "maxBrightness" to 255.0), JsSide.plain(outcome.value))
    }

    @Test
    fun getBrightnessWithoutActivityRejects() {
        assertEquals("NO_ACTIVITY: Activity is null.", js.call("BrightnessModule", "getBrightness").await().rejection)
    }
}
