/*
 * Holds an empty BroadcastReceiver whose onReceive ignores both the context and the intent.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.c5an7cel1

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Named by AppComponent only; nothing registers it and it does nothing yet.
 */
class HideNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
