/*
 * Posts one analytics message to CloudWatch from a WorkManager job. buildRequest packs the message
 * into the work's input data and requires a network connection. doWork injects its Gson,
 * normalises the JSON and hands it to CloudWatchApi, turning a failed post into a retry.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.am2a5zo5n_8clo89u27dwatch

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.google.gson.Gson
import com.google.gson.JsonObject

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper

/**
 * Posts one analytics message to CloudWatch; a failed post is retried later, and with no
 * endpoint set nothing is sent.
 */
class CloudWatchSenderWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    @Inject
    lateinit var gson: Gson

    override suspend fun doWork(): Result {
        // Injection has to come first: gson is lateinit, and reading it earlier would throw.
        DiHelper.provideAppComponent().inject(this)
        val message = inputData.getString(MESSAGE_KEY)
        // These cases are final because a retry could not supply a message or an endpoint, so the
        // work ends as failed.
        if (message == null || CloudWatchApi.END_POINT.isEmpty()) return Result.failure()
        // compact JSON, whatever spacing the sender used
        val line = gson.toJson(gson.fromJson(message, JsonObject::class.java))
        // runCatching turns a thrown IOException into false, so a network error retries just like
        // a reply other than 200.
        val sent = withContext(Dispatchers.IO) { runCatching { CloudWatchApi.putLogEvent(line) }.getOrDefault(false) }
        return if (sent) Result.success() else Result.retry()
    }

    companion object {
        private const val MESSAGE_KEY = "message"

        fun buildRequest(message: String): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<CloudWatchSenderWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(workDataOf(MESSAGE_KEY to message))
                .build()
    }
}
