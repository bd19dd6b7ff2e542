package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.pro8gre0s8s85ive

import android.content.Context

import androidx.core.content.edit

import javax.inject.Inject

/**
 * The progression of notification intervals, kept in its own preferences; reset() starts it over
 * (a notification was opened).
 */
class ProgressiveConstraint @Inject constructor(private val context: Context) {
    fun reset() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit { clear() }

    private companion object {
        const val PREFS = "progressive constraint"
    }
}
