package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.google.gson.Gson

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.EventBody
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder

class InAppAnalyticsSendWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    @Inject
    internal lateinit var fcmTokenPrefsHolder: FcmTokenPrefsHolder

    override suspend fun doWork(): Result {
        // Must run before toEvent reads fcmTokenPrefsHolder, or the lateinit access throws.
        DiHelper.provideAppComponent().inject(this)

        // Missing input ends the work with failure, which WorkManager does not retry.
        val data = inputData.getString(INNER_ANALYTICS_DATA_TAG)
            ?.let { Gson().fromJson(it, AnalyticsData::class.java) }
            ?: return Result.failure()
        // An event that didn't reach the push server is sent again later.
        val sent = MagicPushApi.sendEvent(data.toEvent())
        return if (sent) Result.success() else Result.retry()
    }

    /**
     * Null ids become "-1" because every EventBody field is non-null.
     */
    private fun AnalyticsData.toEvent(): EventBody {
        val token = fcmTokenPrefsHolder.getToken()
        val eventType = "inapp_activity"
        return EventBody(
            token,
            eventType,
            mailingId ?: "-1",
            templateId ?: "-1",
            sequenceId ?: "-1"
        )
    }

    companion object {
        /**
         * buildRequest and doWork must both use this key.
         */
        private const val INNER_ANALYTICS_DATA_TAG = "inner analytics data"

        /**
         * The data goes in as a JSON string because WorkManager Data holds only primitives,
         * strings and their arrays.
         */
        fun buildRequest(analyticsData: AnalyticsData): OneTimeWorkRequest {
            val input = workDataOf(INNER_ANALYTICS_DATA_TAG to Gson().toJson(analyticsData))
            return OneTimeWorkRequestBuilder<InAppAnalyticsSendWorker>()
                .setInputData(input)
                .build()
        }
    }
}
