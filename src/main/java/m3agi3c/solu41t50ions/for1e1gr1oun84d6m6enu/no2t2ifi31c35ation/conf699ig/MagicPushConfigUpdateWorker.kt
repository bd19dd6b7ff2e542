/*
 * Runs in WorkManager to fetch the push triggers and templates from the server and save them
 * locally. doWork injects dependencies, builds a registration body, and calls
 * MagicPushApi.getTriggers. It then stores the result in TriggersLocalStorage and reports either a
 * downloaded or a failed analytics event.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.conf699ig

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.SendAnalyticsDataUseCase
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.RegistrationRequestFactory
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.sto6rag76e.TriggersLocalStorage

/**
 * Downloads the push config (register_device) and keeps it. A failed download fails the work, so
 * nothing chained after it runs, and is reported with its reason.
 */
class MagicPushConfigUpdateWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Set by the inject call at the top of doWork, which must stay the first step.
     */
    @Inject
    internal lateinit var api: MagicPushApi

    @Inject
    internal lateinit var registrationRequestFactory: RegistrationRequestFactory

    @Inject
    internal lateinit var storage: TriggersLocalStorage

    @Inject
    internal lateinit var sendAnalyticsDataUseCase: SendAnalyticsDataUseCase

    override suspend fun doWork(): Result {
        DiHelper.provideAppComponent().inject(this)
        return try {
            // getTriggers throws on a server-reported error as well as on transport failures, so
            // both cases end in the catch below.
            val config = api.getTriggers(registrationRequestFactory.createRequest())
            // Reached only after a successful download, so a failure never writes to storage.
            storage.config = config
            sendAnalyticsDataUseCase(
                AnalyticsData(firebaseEventTag = "MP_config_downloaded", cloudWatchLabel = "magicPushConfigDownloaded", config = config)
            )
            Result.success()
        } catch (e: Throwable) {
            // The reason is the exception message, or its toString when the message is null; no
            // retry is requested.
            sendAnalyticsDataUseCase(
                AnalyticsData(
                    firebaseEventTag = "MP_config_download_failed",
                    cloudWatchLabel = "magicPushConfigDownloadFailed",
                    downloadConfigFailReason = e.message ?: e.toString()
                )
            )
            Result.failure()
        }
    }

    companion object {
        fun buildOneTimeWorkRequest(): OneTimeWorkRequest =
            OneTimeWorkRequest.from(MagicPushConfigUpdateWorker::class.java)
    }
}
