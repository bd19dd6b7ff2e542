/*
 * Gives WorkManager a one-shot job that refreshes Firebase Remote Config values;
 * buildOneTimeWorkRequest wraps the class in a plain request.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.conf699ig

import android.content.Context

import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Starts a Remote Config fetch, activated when it arrives. The values last activated stay in use
 * until then, so the work does not wait for it.
 */
class FirebaseRemoteConfigUpdateWorker(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {
    override fun doWork(): Result {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        return Result.success()
    }

    companion object {
        /**
         * OneTimeWorkRequest.from sets no network constraint, so the fetch may start offline and
         * the work still succeeds.
         */
        fun buildOneTimeWorkRequest(): OneTimeWorkRequest =
            OneTimeWorkRequest.from(FirebaseRemoteConfigUpdateWorker::class.java)
    }
}
