package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28

import android.content.SharedPreferences

import com.google.gson.Gson

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.BaseSharedPreferencesWrapper

/**
 * The install referrer, once read, and whether it was judged organic traffic.
 */
class ReferrerStorage(sharedPreferences: SharedPreferences, gson: Gson) :
    BaseSharedPreferencesWrapper(sharedPreferences, gson) {

    var referrer: String?
        get() = getJson(REFERRER_KEY, String::class.java)
        set(value) = setJson(REFERRER_KEY, value)

    var isOrganic: Boolean?
        get() = getJson(ORGANIC_KEY, Boolean::class.javaObjectType)
        set(value) = setJson(ORGANIC_KEY, value)

    private companion object {
        const val REFERRER_KEY = "referrer"
        const val ORGANIC_KEY = "organic"
    }
}
