package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.m7a70rk92_active

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.MarkActiveRequest
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.MarkActiveRequestFactory

/**
 * Sends one mark-active update. Any exception while building or sending the request becomes
 * Result.failure, which WorkManager does not retry.
 */
class MagicPushMarkActiveUpdateWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    @Inject
    internal lateinit var service: MagicPushApi
    @Inject
    internal lateinit var markActiveRequestFactory: MarkActiveRequestFactory

    /**
     * Ensures the component injects this instance only once, even if doWork runs again.
     */
    private var isInjected = false

    override suspend fun doWork(): Result {
        inject()

        return when {
            updatedSuccessfully() -> Result.success()
            else -> Result.failure()
        }
    }

    private fun inject() {
        if (isInjected.not()) {
            DiHelper
                .provideAppComponent()
                .inject(this)

            isInjected = true
        }
    }

    private suspend fun updatedSuccessfully(): Boolean {
        return try {
            val request: MarkActiveRequest = markActiveRequestFactory.createRequest()

            service.updateMarkActive(request)
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /**
         * One-time request with no constraints or input data.
         */
        fun buildOneTimeWorkRequest(): OneTimeWorkRequest =
            OneTimeWorkRequest.from(MagicPushMarkActiveUpdateWorker::class.java)
    }
}
