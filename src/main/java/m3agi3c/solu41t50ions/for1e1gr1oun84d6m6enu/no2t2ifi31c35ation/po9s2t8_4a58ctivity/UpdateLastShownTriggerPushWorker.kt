/*
 * Reads an event type and a trigger type from its input data. It then has
 * TemplatesShowCountLocalStorage store the current time as that trigger's last show and raise the
 * event type's show count. buildOneTimeWorkRequest writes both values under the same keys doWork
 * reads.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.po9s2t8_4a58ctivity

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.TriggerType
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.sto6rag76e.TemplatesShowCountLocalStorage

/**
 * Records that a trigger's notification was just shown.
 */
class UpdateLastShownTriggerPushWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    @Inject
    lateinit var templatesShowCountLocalStorage: TemplatesShowCountLocalStorage

    override suspend fun doWork(): Result {
        // Fills the lateinit storage field from the app component. This must happen before the
        // field is used, or Kotlin throws UninitializedPropertyAccessException.
        DiHelper.provideAppComponent().inject(this)
        val eventType = inputData.getString(EVENT_TYPE_KEY) ?: return Result.failure()
        // If either key is missing, the work fails and nothing is saved. A trigger text that names
        // no TriggerType constant makes valueOf throw instead.
        val triggerType = inputData.getString(TRIGGER_TYPE_KEY) ?: return Result.failure()
        templatesShowCountLocalStorage.saveShow(eventType, TriggerType.valueOf(triggerType), System.currentTimeMillis())
        return Result.success()
    }

    companion object {
        /**
         * These keys are private and shared by the builder and doWork, so input data must be built
         * through buildOneTimeWorkRequest.
         */
        private const val EVENT_TYPE_KEY = "event type"
        private const val TRIGGER_TYPE_KEY = "trigger type"

        /**
         * Stores the enum's name, not its tag, because doWork parses it back with valueOf.
         */
        fun buildOneTimeWorkRequest(eventType: String, triggerType: TriggerType): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(UpdateLastShownTriggerPushWorker::class.java)
                .setInputData(workDataOf(EVENT_TYPE_KEY to eventType, TRIGGER_TYPE_KEY to triggerType.name))
                .build()
    }
}
