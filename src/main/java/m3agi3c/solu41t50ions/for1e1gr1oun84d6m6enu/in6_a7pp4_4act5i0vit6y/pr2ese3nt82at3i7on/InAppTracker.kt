/*
 * Keeps one set of mailing, template and sequence ids in storage and turns it into a background
 * send on request. setAnalyticsData overwrites the saved set, clearAnalyticsData removes it, and
 * trackInAppActivity reads it back and enqueues InAppAnalyticsSendWorker work built from it.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on

import android.content.Context

import androidx.work.WorkManager

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsData

class InAppTracker @Inject constructor(
    private val context: Context,
    private val storage: InAppTrackerStorage
) {

    /**
     * Enqueues a send only when saved data exists and all three ids are non-null. The saved data
     * is not cleared here, so each call enqueues another send.
     */
    fun trackInAppActivity() {
        storage.getSavedAnalyticsData()
            ?.takeIf(::isNotBlank)
            ?.let { analyticsData ->
                WorkManager.getInstance(context)
                    .enqueue(InAppAnalyticsSendWorker.buildRequest(analyticsData))
            }
    }

    /**
     * Any id may be null and the set is stored as given; trackInAppActivity then skips it until
     * all three ids are present.
     */
    fun setAnalyticsData(mailingId: String?, templateId: String?, sequenceId: String?) {
        storage.setSavedAnalyticsData(
            AnalyticsData(
                mailingId = mailingId,
                templateId = templateId,
                sequenceId = sequenceId
            )
        )
    }

    fun clearAnalyticsData() {
        storage.setSavedAnalyticsData(null)
    }

    /**
     * Checks only for null, so an empty id still passes.
     */
    private fun isNotBlank(analyticsData: AnalyticsData): Boolean = with(analyticsData){
        mailingId != null && templateId != null && sequenceId != null
    }
}
