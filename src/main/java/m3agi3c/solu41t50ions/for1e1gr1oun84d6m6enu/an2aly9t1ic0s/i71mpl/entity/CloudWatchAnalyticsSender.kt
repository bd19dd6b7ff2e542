/*
 * Turns an analytics event into a CloudWatch job. It merges the base device fields, the event's
 * properties and its label into one map, serializes the map with Gson and enqueues a
 * CloudWatchSenderWorker, returning without waiting for the post.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity

import android.content.Context

import androidx.work.WorkManager

import com.google.gson.Gson

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsSender
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetBaseAnalyticsMessageUseCase
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.am2a5zo5n_8clo89u27dwatch.CloudWatchSenderWorker

/**
 * Hands the event, under its cloudWatchLabel, to a worker that posts it to CloudWatch Logs when
 * the network allows; data without a label is not a CloudWatch event.
 */
internal class CloudWatchAnalyticsSender @Inject constructor(
    private val getBaseAnalyticsMessageUseCase: GetBaseAnalyticsMessageUseCase,
    private val context: Context,
    private val gson: Gson
) : AnalyticsSender {
    override suspend fun sendAnalyticsData(data: AnalyticsData) {
        val label = data.cloudWatchLabel ?: return
        // With +, a later key replaces an earlier one: custom properties can override base fields,
        // but the label pair is added last and always survives.
        val message = getBaseAnalyticsMessageUseCase() + data.properties() + ("label" to label)
        WorkManager.getInstance(context).enqueue(CloudWatchSenderWorker.buildRequest(gson.toJson(message)))
    }
}
