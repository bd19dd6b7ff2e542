/*
 * Runs a sequence of native module calls, given on the command line, against a launched
 * MainActivity. System properties choose the setup steps and the calls. For each call,
 * placeholders in the arguments are replaced, the call goes through JsSide.call, the looper is
 * idled, any started screens are handled, and the outcome and the new events are printed. The
 * value the previous call resolved with fills the next call's $RESULT.
 */
package com.ralsario.tools

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.widget.TextView
import com.never_sleep.NeverSleepActivity
import com.ralsario.LaunchDemo
import com.ralsario.R
import com.ralsario.antivirus.AntivirusDemo
import com.ralsario.cleaner.CleanerDemo
import com.ralsario.downloadsmanager.DownloadsDemo
import com.ralsario.pmbridge.PmBridgeDemo
import com.ralsario.testing.JsSide
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.InvocationTargetException

/**
 * The README's example: does the JS side's part and no more. Calls native modules by module and
 * method name with JSON arguments, e.g.
 *   -Dcalls='[["ConnectivityChecker","checkConnection"],["DebugPropReaderModule","readDebugProperty","ro.debuggable"]]'
 * and prints what each promise resolves or rejects (or what a synchronous method returns), each
 * event emitted to JS and each screen the call starts. -Dprepare=antivirus,cleaner,downloads,pmbridge
 * first sets up what those modules work on (stand-in servers, packages, files, media rows);
 * MainActivity is launched as LaunchDemo does (its stand-ins for the install referrer, MyTracker
 * and the attribution backend, and JsSide for the JS runtime).
 * Not a test: surefire runs it only when named with -Dtest=Example.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launch = LaunchDemo.prepare(app)
        val js = launch.js
        // Blank names, as from a missing property or a trailing comma, are skipped.
        for (name in (System.getProperty("prepare") ?: "").split(',').filter { it.isNotBlank() }) {
            println("prepared $name: " + when (name) {
                "antivirus" -> AntivirusDemo.prepare(app)
                "cleaner" -> CleanerDemo.prepare(app)
                "downloads" -> DownloadsDemo.prepare(app)
                "pmbridge" -> PmBridgeDemo.prepare(js).let { "packages com.example.notes, com.example.chess, com.example.systemui (system)" }
                else -> error("nothing to prepare for $name")
            })
        }
        val activity = launch.launch().get() // MainActivity, resumed as the current activity
        val calls = JSONArray(System.getProperty("calls") ?: "[]")
        // The JSON text of the last resolved value; it starts as null, so a $RESULT in the first
        // call becomes JSON null.
        var result = "null"
        for (i in 0 until calls.length()) {
            val call = calls.getJSONArray(i)
            // "$DCIM" and "$Download" in an argument stand for those folders of this run's shared
            // storage, "$RESULT" for what the call before resolved with
            var text = JSONArray((2 until call.length()).map { call.get(it) }).toString().replace("\"\$RESULT\"", result)
            // The replacement works on plain text, so a placeholder also matches inside a longer
            // string: "$DCIM/a.jpg" becomes the DCIM folder's path followed by /a.jpg.
            for (folder in listOf(Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOWNLOADS)) {
                text = text.replace("\$$folder", Environment.getExternalStoragePublicDirectory(folder).path)
            }
            val args = JSONArray(text)
            // The events recorded so far are counted, so only this call's events are printed.
            val seen = js.events.size
            println("> ${call.getString(0)}.${call.getString(1)}($args)")
            try {
                val outcome = js.call(call.getString(0), call.getString(1), args.toString())
                // The looper is idled before screens runs, so activities started by posted work
                // are visible.
                ShadowLooper.idleMainLooper()
                screens(activity, js)
                // Printed after screens, because a promise may settle only once a screen's result
                // has been delivered.
                println("  " + outcome.await())
                // A rejected promise leaves value null, so the next $RESULT becomes null.
                result = JSONObject.wrap(JsSide.plain(outcome.value)).toString()
            } catch (e: InvocationTargetException) {
                // A method that throws reaches the caller through reflection as
                // InvocationTargetException; its cause is printed and the run goes on with the
                // next call.
                println("  threw ${e.cause}")
            }
            // Idled again so that events posted after the outcome are recorded before printing.
            ShadowLooper.idleMainLooper()
            js.events.drop(seen).forEach { println("  event ${it.name}: ${JSONObject.wrap(it.body)}") }
        }
    }

    /** What the call started from the activity; the system's delete screens are answered as a user would (allow, OK). */
    private fun screens(activity: Activity, js: JsSide) {
        // The last IntentSender request stays on the shadow, so allowed remembers the request
        // already answered and each request is answered only once.
        val request = shadowOf(activity).lastIntentSenderRequest
        if (request != null && request !== allowed) {
            allowed = request
            println("  system delete request (code ${request.requestCode}); the user allows it: ${DownloadsDemo.allow(activity)} deleted")
            // Clears the started activities after the request is allowed.
            shadowOf(activity).clearNextStartedActivities()
        }
        // peek leaves the intent queued, so the delete branch can still take it as a start for a
        // result.
        val started = shadowOf(activity).peekNextStartedActivity() ?: return
        if (started.component?.className == NeverSleepActivity::class.java.name) {
            val screen = PmBridgeDemo.startedScreen(activity)
            val text = { id: Int -> screen.findViewById<TextView>(id)!!.text }
            println("  screen ${screen.javaClass.simpleName}: ${screen.intent.extras!!.keySet().associateWith { screen.intent.extras!!.get(it) }}" +
                ", showing '${text(R.id.never_sleep_title)}' / '${text(R.id.never_sleep_subtitle)}' / button '${text(R.id.never_sleep_button)}'")
        } else if (started.action == Intent.ACTION_DELETE) {
            // The request code of this start goes back through onActivityResult, so the module can
            // match it to the request it is waiting on.
            val request = shadowOf(activity).nextStartedActivityForResult
            println("  system screen: delete ${started.data} (code ${request.requestCode}); the user answers OK")
            js.context.onActivityResult(activity, request.requestCode, Activity.RESULT_OK, null)
        } else {
            println("  started: ${shadowOf(activity).nextStartedActivity}")
        }
    }

    /**
     * The IntentSender request that has already been answered, compared by identity.
     */
    private var allowed: Any? = null
}
