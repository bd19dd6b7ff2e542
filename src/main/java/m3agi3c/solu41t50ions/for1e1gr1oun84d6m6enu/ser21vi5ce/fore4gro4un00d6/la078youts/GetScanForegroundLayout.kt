package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts

import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.R

/**
 * The scan foreground's view, compact or expanded: the extras' title and description.
 */
internal class GetScanForegroundLayout @Inject constructor(private val context: Context) {
    operator fun invoke(extras: Bundle?, big: Boolean): RemoteViews =
        RemoteViews(context.packageName, if (big) R.layout.foreground_scan_big else R.layout.foreground_scan).apply {
            setTextViewText(R.id.foreground_title, extras?.getString("title"))
            setTextViewText(R.id.foreground_description, extras?.getString("description"))
        }
}
