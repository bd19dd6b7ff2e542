/*
 * JS-side code reaches this screen through start, which packs four strings into the intent.
 * onCreate reads them back under the same EXTRA_ keys. The screen keeps no state of its own: every
 * view is filled once from the intent, and the button hands off to a system screen.
 */
package com.never_sleep

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralsario.R

/**
 * The screen that asks the user to let the app run without sleep: shows the title and subtitle
 * JS gives in its colours, and its button opens the system's battery-optimisation request for
 * this app.
 */
class NeverSleepActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the lookups below. Each of the five ids must exist in it,
        // or the !! throws.
        setContentView(R.layout.activity_never_sleep)
        // Colours come as CSS-style strings such as "#1E1E2C".
        findViewById<View>(R.id.never_sleep_root)!!.setBackgroundColor(Color.parseColor(intent.getStringExtra(EXTRA_BACKGROUND_COLOR)))
        // parseColor throws on a string it cannot read, and nothing here catches it, so both
        // colour extras must be valid colour strings for the screen to open.
        findViewById<ImageView>(R.id.never_sleep_icon)!!.imageTintList =
            ColorStateList.valueOf(Color.parseColor(intent.getStringExtra(EXTRA_ICON_COLOR)))
        // A missing extra gives a null text, which the TextView shows as empty.
        findViewById<TextView>(R.id.never_sleep_title)!!.text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<TextView>(R.id.never_sleep_subtitle)!!.text = intent.getStringExtra(EXTRA_SUBTITLE)
        findViewById<Button>(R.id.never_sleep_button)!!.setOnClickListener {
            // The package: URI names this app, so the system request concerns this app alone.
            startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName")))
        }
    }

    companion object {
        /**
         * start and onCreate share these keys; renaming one side alone loses that value.
         */
        const val EXTRA_BACKGROUND_COLOR = "backgroundColor"
        const val EXTRA_ICON_COLOR = "iconColor"
        const val EXTRA_TITLE = "title"
        const val EXTRA_SUBTITLE = "subtitle"

        /** Opens the screen over [activity]; without a current activity there is nothing to open it from. */
        fun start(activity: Activity?, backgroundColor: String?, iconColor: String?, title: String?, subtitle: String?) {
            activity ?: return
            // Extras are stored as given, nulls included; only the colours are checked, when
            // onCreate parses them.
            activity.startActivity(Intent(activity, NeverSleepActivity::class.java)
                .putExtra(EXTRA_BACKGROUND_COLOR, backgroundColor)
                .putExtra(EXTRA_ICON_COLOR, iconColor)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_SUBTITLE, subtitle))
        }
    }
}
