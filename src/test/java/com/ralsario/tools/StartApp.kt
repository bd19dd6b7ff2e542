package com.ralsario.tools

import android.app.Activity
import com.facebook.react.ReactApplication
import com.ralsario.testing.JsSide
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app under Robolectric and prints what came up (README: "Start the app").
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name} (${app.packageName})")
        val packages = (app as ReactApplication).reactNativeHost.reactInstanceManager.packages
        println("react packages: " + packages.joinToString { it.javaClass.simpleName })
        println("native modules: " + JsSide(app).modules.keys.sorted().joinToString())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        println("activity resumed: ${activity.javaClass.name}")
    }
}
