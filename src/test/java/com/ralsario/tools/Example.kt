package com.ralsario.tools

import android.app.Activity
import com.ralsario.testing.JsSide
import org.json.JSONArray
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The README's example: does the JS side's part and no more. Calls native modules by module and
 * method name with JSON arguments, e.g.
 *   -Dcalls='[["ConnectivityChecker","checkConnection"],["DebugPropReaderModule","readDebugProperty","ro.debuggable"]]'
 * and prints what each promise resolves or rejects (or what a synchronous method returns) and each
 * event emitted to JS. Not a test: surefire runs it only when named with -Dtest=Example.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val js = JsSide(app)
        js.resume(Robolectric.buildActivity(Activity::class.java).setup().get())
        val calls = JSONArray(System.getProperty("calls") ?: "[]")
        for (i in 0 until calls.length()) {
            val call = calls.getJSONArray(i)
            val args = JSONArray((2 until call.length()).map { call.get(it) })
            val seen = js.events.size
            println("> ${call.getString(0)}.${call.getString(1)}($args)")
            val outcome = js.call(call.getString(0), call.getString(1), args.toString()).await()
            ShadowLooper.idleMainLooper()
            println("  $outcome")
            js.events.drop(seen).forEach { println("  event ${it.name}: ${org.json.JSONObject.wrap(it.body)}") }
        }
    }
}
