/*
 * A base for subclasses that keep objects in one SharedPreferences as Gson JSON under string keys.
 * Only subclasses can reach the preferences, the Gson instance and both helpers.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson

/**
 * Keeps objects in SharedPreferences as Gson JSON, one key each; null removes the key.
 */
open class BaseSharedPreferencesWrapper(
    protected val sharedPreferences: SharedPreferences,
    protected val gson: Gson
) {
    /**
     * Returns null when the key is absent; a stored string that isn't valid JSON for clazz makes
     * fromJson throw.
     */
    protected fun <T> getJson(key: String, clazz: Class<T>): T? =
        sharedPreferences.getString(key, null)?.let { gson.fromJson(it, clazz) }

    /**
     * edit's default commits with apply, so memory updates at once and the disk write follows
     * later.
     */
    protected fun <T> setJson(key: String, value: T?) = sharedPreferences.edit {
        if (value == null) remove(key) else putString(key, gson.toJson(value))
    }
}
