package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.la078youts

import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.R

/**
 * The health foreground's view: the extras' title and description.
 */
internal class GetHealthForegroundLayout @Inject constructor(private val context: Context) {
    operator fun invoke(extras: Bundle?): RemoteViews =
        RemoteViews(context.packageName, R.layout.foreground_health).apply {
            setTextViewText(R.id.foreground_title, extras?.getString("title"))
            setTextViewText(R.id.foreground_description, extras?.getString("description"))
        }
}
