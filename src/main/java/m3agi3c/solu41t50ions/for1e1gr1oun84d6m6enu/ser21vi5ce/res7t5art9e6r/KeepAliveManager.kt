/*
 * Stops ForegroundNotificationService with an explicit intent for that class. The class holds
 * nothing but the context it is given.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.res7t5art9e6r

import android.content.Context
import android.content.Intent

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion.ForegroundNotificationService

/**
 * Keeps the foreground service running; cancel() stops it.
 */
internal class KeepAliveManager(private val context: Context) {
    fun cancel() {
        // Has no effect when the service isn't running; the boolean stopService returns is
        // dropped.
        context.stopService(Intent(context, ForegroundNotificationService::class.java))
    }
}
