/*
 * Stores one plain string under a fixed key rather than through the parent's JSON helpers. A
 * missing key reads back as an empty string, which callers can test with isEmpty.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson

/**
 * The Firebase messaging token of this install; empty until the first one is saved.
 */
class FcmTokenPrefsHolder(sharedPreferences: SharedPreferences, gson: Gson) :
    BaseSharedPreferencesWrapper(sharedPreferences, gson) {

    fun getToken(): String = sharedPreferences.getString(TOKEN_KEY, null) ?: ""

    /**
     * Saving again overwrites the single stored token; earlier values are not kept.
     */
    fun saveToken(token: String) = sharedPreferences.edit { putString(TOKEN_KEY, token) }

    private companion object {
        const val TOKEN_KEY = "token"
    }
}
