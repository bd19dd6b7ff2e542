/*
 * Persists one AnalyticsData value as JSON in SharedPreferences under a single key, using the
 * getJson and setJson helpers of BaseSharedPreferencesWrapper; InAppTracker both writes and reads
 * it.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on

import android.content.SharedPreferences

import com.google.gson.Gson

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.BaseSharedPreferencesWrapper

class InAppTrackerStorage(sharedPreferences: SharedPreferences, gson: Gson) :
    BaseSharedPreferencesWrapper(sharedPreferences, gson) {

    /**
     * The result is nullable, and InAppTracker treats null as nothing to send.
     */
    fun getSavedAnalyticsData(): AnalyticsData? = getJson(ANALYTICS_DATA_KEY, AnalyticsData::class.java)

    /**
     * Passing null is how clearAnalyticsData resets the saved data.
     */
    fun setSavedAnalyticsData(value: AnalyticsData?) = setJson(ANALYTICS_DATA_KEY, value)

    private companion object {
        // Changing this key leaves data saved under the old key unread, so the tracker would find
        // nothing to send.
        private const val ANALYTICS_DATA_KEY = "analytics data"
    }

}
