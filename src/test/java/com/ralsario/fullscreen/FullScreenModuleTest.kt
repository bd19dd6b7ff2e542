/*
 * Checks the fullscreen module's enable, disable and isFullscreen through the bridge. run awaits
 * each call and then idles the main looper, so work posted there is done before the next call
 * reads the state. Without a resumed activity, enable has no effect and isFullscreen answers
 * false.
 */
package com.ralsario.fullscreen

import android.app.Activity
import com.ralsario.testing.JsSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FullScreenModuleTest {
    private val js = JsSide(RuntimeEnvironment.getApplication())

    private fun run(method: String): Any? = js.call("FullScreen", method).await().value.also { ShadowLooper.idleMainLooper() }

    @Test
    fun enableHidesTheBarsAndDisableBringsThemBack() {
        // The activity is made current before any call. The second test leaves none set.
        js.resume(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertEquals(false, run("isFullscreen"))
        run("enable")
        assertEquals(true, run("isFullscreen"))
        run("disable")
        assertEquals(false, run("isFullscreen"))
    }

    @Test
    fun withoutActivityIsFullscreenResolvesFalse() {
        run("enable")
        assertEquals(false, run("isFullscreen"))
    }
}
