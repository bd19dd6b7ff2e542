/*
 * Logs an event to Firebase Analytics and defines properties(), which all three senders share.
 * properties() pairs each AnalyticsData field with its key, turns numeric and payload fields into
 * strings and drops unset ones. It then adds customProps, whose keys override same-named fields.
 * With mailingId "m1", nothing else set and customProps {"x": "1"}, it yields {"mailingId": "m1",
 * "x": "1"}.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsSender

/**
 * Logs the event under its firebaseEventTag; data without one is not a Firebase event.
 */
internal class FirebaseAnalyticsSender @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsSender {
    override suspend fun sendAnalyticsData(data: AnalyticsData) {
        val event = data.firebaseEventTag ?: return
        // Every value goes into the Bundle as a String, since properties() gives only strings.
        firebaseAnalytics.logEvent(event, bundleOf(*data.properties().toList().toTypedArray()))
    }
}

/**
 * The event's set fields, by name, as the back ends take them.
 */
internal fun AnalyticsData.properties(): Map<String, String> = listOfNotNull(
    "mailingId" to mailingId, "sequenceId" to sequenceId, "templateId" to templateId,
    "pushFlow" to pushFlow, "declineReason" to declineReason, "packageName" to packageName,
    "pushType" to pushType, "variantItemId" to variantItemId?.toString(),
    "downloadConfigFailReason" to downloadConfigFailReason, "token" to token,
    "messagePriority" to messagePriority, "testId" to testId?.toString(),
    "testVariantId" to testVariantId?.toString(), "firebasePayload" to firebasePayload?.toString(),
).filter { it.second != null }.associate { it.first to it.second!! } + customProps.orEmpty()
