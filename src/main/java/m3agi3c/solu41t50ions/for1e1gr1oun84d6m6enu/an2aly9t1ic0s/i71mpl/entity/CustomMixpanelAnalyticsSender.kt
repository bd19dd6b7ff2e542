/*
 * Reports an event to Mixpanel. For each event with a firebaseEventTag, it identifies the user by
 * Android id when one exists, then tracks the tag with the host package name plus the event's
 * properties.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity

import android.content.Context

import com.mixpanel.android.mpmetrics.MixpanelAPI

import org.json.JSONObject

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsSender
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetAndroidIdUseCase

/**
 * Tracks the event under its firebaseEventTag, for this device's Android id.
 */
internal class CustomMixpanelAnalyticsSender @Inject constructor(
    private val mixpanelAPI: MixpanelAPI,
    private val context: Context,
    private val getAndroidIdUseCase: GetAndroidIdUseCase
) : AnalyticsSender {
    override suspend fun sendAnalyticsData(data: AnalyticsData) {
        val event = data.firebaseEventTag ?: return
        getAndroidIdUseCase()?.let { mixpanelAPI.identify(it) }
        // The event's properties come after the host package, so an event that carries its own
        // packageName replaces it; for example, com.a is replaced by com.b.
        mixpanelAPI.track(event, JSONObject(mapOf("packageName" to context.packageName) + data.properties()))
    }
}
