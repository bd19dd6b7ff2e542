/*
 * Fans one analytics event out to the Firebase, CloudWatch and Mixpanel senders. Each sender
 * decides for itself whether the event applies and returns early when the event lacks that back
 * end's label.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity.CloudWatchAnalyticsSender
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity.CustomMixpanelAnalyticsSender
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity.FirebaseAnalyticsSender

/**
 * Sends one analytics event to every back end, in turn.
 */
internal class SendAnalyticsDataUseCase @Inject constructor(
    firebaseAnalyticsSender: FirebaseAnalyticsSender,
    cloudWatchAnalyticsSender: CloudWatchAnalyticsSender,
    customMixpanelAnalyticsSender: CustomMixpanelAnalyticsSender
) {
    private val senders = listOf(firebaseAnalyticsSender, cloudWatchAnalyticsSender, customMixpanelAnalyticsSender)

    suspend operator fun invoke(data: AnalyticsData) {
        // Senders run one after another in list order; an exception thrown by one stops the ones
        // after it.
        senders.forEach { it.sendAnalyticsData(data) }
    }
}
