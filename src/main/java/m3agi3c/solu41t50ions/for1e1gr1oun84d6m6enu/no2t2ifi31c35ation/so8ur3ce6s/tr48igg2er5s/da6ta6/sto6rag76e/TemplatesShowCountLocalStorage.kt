/*
 * Keeps show history in a private SharedPreferences file. Last-shown times are keyed by trigger
 * type and counts by event type, and saveShow writes both in one edit.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.sto6rag76e

import android.content.Context

import androidx.core.content.edit

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.TriggerType

/**
 * When each trigger's notification was last shown, and how many times.
 */
class TemplatesShowCountLocalStorage @Inject constructor(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Keys use the enum's toString, for example "last shown BATTERY_LOW". An absent key or any
     * negative stored time reads as null.
     */
    fun getLastShown(triggerType: TriggerType): Long? =
        prefs.getLong(LAST_SHOWN + triggerType, -1).takeIf { it >= 0 }

    fun getShowCount(eventType: String): Int = prefs.getInt(COUNT + eventType, 0)

    fun saveShow(eventType: String, triggerType: TriggerType, time: Long) = prefs.edit {
        putLong(LAST_SHOWN + triggerType, time)
        // Reads the current count first, so the first save for an event type stores 1.
        putInt(COUNT + eventType, getShowCount(eventType) + 1)
    }

    private companion object {
        const val PREFS = "templates show count"
        const val LAST_SHOWN = "last shown "
        const val COUNT = "count "
    }
}
