/*
 * Stores one RegistrationResult as JSON under a single key in its own private preferences file. It
 * does this through the BaseSharedPreferencesWrapper helpers with the injected Gson.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.sto6rag76e

import android.content.Context

import com.google.gson.Gson

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.RegistrationResult
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.BaseSharedPreferencesWrapper

/**
 * The push config last downloaded from the push server.
 */
class TriggersLocalStorage @Inject constructor(context: Context, gson: Gson) :
    BaseSharedPreferencesWrapper(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE), gson) {

    /**
     * The getter calls getJson on every read, and a set replaces the stored value; this class
     * keeps no parsed copy.
     */
    var config: RegistrationResult?
        get() = getJson(CONFIG_KEY, RegistrationResult::class.java)
        set(value) = setJson(CONFIG_KEY, value)

    private companion object {
        const val PREFS = "triggers"
        const val CONFIG_KEY = "config"
    }
}
