/*
 * A WorkManager worker that reports success at once. It reads no input and touches no storage, so
 * running it changes nothing.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.po9s2t8_4a58ctivity

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Named by AppComponent only; nothing enqueues it and it does nothing yet.
 */
class UpdateLastShownCyclePushWorker(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {
    override fun doWork(): Result = Result.success()
}
