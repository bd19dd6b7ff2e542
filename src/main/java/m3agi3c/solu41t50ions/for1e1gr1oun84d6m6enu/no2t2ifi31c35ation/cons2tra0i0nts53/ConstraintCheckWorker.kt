/*
 * Acts as a gate in a notification work chain. It decodes NotificationData from its input and
 * rejects it when content is missing or the trigger was shown too recently. Otherwise it passes
 * the input through unchanged. Show times come from TemplatesShowCountLocalStorage, keyed by
 * trigger type.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.cons2tra0i0nts53

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationSource
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.sto6rag76e.TemplatesShowCountLocalStorage

/**
 * Lets a notification through (its data becomes this work's output, the next worker's input) only
 * when it has content and its trigger's minIntervalHours have passed since that trigger's last show.
 */
class ConstraintCheckWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    @Inject
    lateinit var templatesShowCountLocalStorage: TemplatesShowCountLocalStorage

    override suspend fun doWork(): Result {
        DiHelper.provideAppComponent().inject(this)
        val data = NotificationData.fromWorkerData(inputData)
        val content = data.content ?: return Result.failure()
        val source = data.source
        // Only trigger-sourced notifications are rate-limited; other sources pass once content
        // exists.
        if (source is NotificationSource.TRIGGER) {
            val lastShown = templatesShowCountLocalStorage.getLastShown(source.triggerType)
            // Example: minIntervalHours 3 gives 10,800,000 ms, so a last show 2 hours ago is under
            // that and the work fails. A missing behavior gives an interval of 0.
            val interval = HOUR * (content.behavior?.minIntervalHours ?: 0)
            if (lastShown != null && System.currentTimeMillis() - lastShown < interval) return Result.failure()
        }
        return Result.success(inputData)
    }

    companion object {
        /**
         * One hour in milliseconds, the unit System.currentTimeMillis uses.
         */
        private const val HOUR = 3_600_000L

        fun buildOneTimeWorkRequest(data: Data): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(ConstraintCheckWorker::class.java).setInputData(data).build()
    }
}
