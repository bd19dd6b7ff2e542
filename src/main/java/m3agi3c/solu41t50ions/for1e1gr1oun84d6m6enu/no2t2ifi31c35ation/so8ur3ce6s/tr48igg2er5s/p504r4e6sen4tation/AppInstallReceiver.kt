/*
 * A BroadcastReceiver whose onReceive is empty, so any broadcast delivered to it is ignored and
 * changes no state.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Named by AppComponent only; nothing registers it and it does nothing yet.
 */
class AppInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
