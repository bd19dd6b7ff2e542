package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.do8m5ai9n

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.content.edit

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.cr1ash4lyt42ic947s_f0a1cade.CrashlyticsFacade
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion.ForegroundNotificationService
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.res7t5art9e6r.KeepAliveManager

internal class ForegroundManager(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val keepAliveManager: KeepAliveManager,
) {
    private val disableRelaunchFgOnFcmMessage: Boolean by lazy {
        FirebaseRemoteConfig.getInstance()
            .getBoolean("AN_disable_relaunch_fg_on_fcm_message")
    }

    private val disableForeground: Boolean by lazy {
        FirebaseRemoteConfig.getInstance()
            .getBoolean("AN_disable_foreground")
    }

    fun showLatestForeground(sendEventAfterRelaunch: Boolean? = null) {
        try {
            if (disableRelaunchFgOnFcmMessage) return

            prepareIntentAndShow()

            if (sendEventAfterRelaunch == true) {
                FirebaseAnalytics.getInstance(context)
                    .logEvent("AN_relaunched_foreground", null)
            }
        } catch (e: Exception) {
            CrashlyticsFacade.log("ForegroundManager, Got exception while trying to startForegroundService: $e")
        }
    }

    fun showNewForeground(foregroundParams: Bundle) {
        saveBundle(foregroundParams)
        prepareIntentAndShow(foregroundParams)
    }

    fun cancel() = keepAliveManager.cancel()

    private fun prepareIntentAndShow(params: Bundle? = null) {
        if (disableForeground) return

        val bundle = params ?: extractBundle()
        val action = bundle.getString(ACTION_KEY)?.also { bundle.remove(ACTION_KEY) } ?: MENU_SCAN

        val intent = Intent(context, ForegroundNotificationService::class.java)
            .apply {
                this.action = action
                putExtras(bundle)
            }
        ContextCompat.startForegroundService(context, intent)
    }

    private fun extractBundle(): Bundle {
        val bundle = Bundle()
        val map = prefs.all
        for ((key, value) in map) {
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is CharSequence -> bundle.putString(key, value.toString())
                is Float -> bundle.putFloat(key, value)
            }
        }
        return bundle
    }

    private fun saveBundle(bundle: Bundle) {
        val keys = bundle.keySet()

        // Only the latest foreground's parameters are kept, so a relaunch shows that one.
        prefs.edit {
            clear()
            for (key in keys) {
                when (val value = bundle.get(key)) {
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Boolean -> putBoolean(key, value)
                    is CharSequence -> putString(key, value.toString())
                    is Float -> putFloat(key, value)
                }
            }
        }
    }

    companion object {
        const val MENU_SCAN = "action.menu.scan"

        const val MENU_SIMPLE_HEALTH = "action.menu.simple.health"
        const val MENU_HEALTH = "action.menu.health"
        const val MENU_SIMPLE = "action.menu.simple"

        private const val ACTION_KEY = "action"
    }
}
