/*
 * Runs in WorkManager to register a push token with the server. buildRequest packs the token into
 * input data behind a network constraint. doWork injects dependencies, saves the token, builds the
 * registration body and posts it through MagicPushApi.sendToken. On success it sends an analytics
 * event and outputs the device id. A failed post asks for a retry, while a missing token or any
 * thrown error ends the work as failed.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.w110orker

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.SendAnalyticsDataUseCase
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.cr1ash4lyt42ic947s_f0a1cade.CrashlyticsFacade
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.RegistrationRequestFactory
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder

class DeviceDataRequest(
    val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    companion object {

        /**
         * Input key under which buildRequest stores the token and doWork reads it back, so both
         * sides must use the same string.
         */
        private const val ARG_TOKEN = "arg:token"

        /**
         * Key under which the device id is put into the success output.
         */
        private const val OUT_IDFA = "arg:idfa"

        private const val WORK_ID = "work:id:device:data"

        /**
         * The work runs only with a connected network. The tag lets callers find or cancel it.
         */
        fun buildRequest(token: String): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return OneTimeWorkRequest.Builder(DeviceDataRequest::class.java)
                .setConstraints(constraints)
                .setInputData(
                    Data.Builder()
                        .putString(ARG_TOKEN, token)
                        .build()
                )
                .addTag(WORK_ID)
                .build()
        }
    }

    /**
     * Filled in doWork by the app component; reading a lateinit field before that throws.
     */
    @Inject
    internal lateinit var api: MagicPushApi

    @Inject
    internal lateinit var registrationRequestFactory: RegistrationRequestFactory

    @Inject
    internal lateinit var sendAnalyticsDataUseCase: SendAnalyticsDataUseCase

    @Inject
    internal lateinit var tokenPrefsHolder: FcmTokenPrefsHolder

    override suspend fun doWork(): Result {
        // WorkManager builds this worker itself, so the injected fields are filled here before any
        // of them is read.
        DiHelper.provideAppComponent().inject(this)

        return try {
            val pushToken = inputData.getString(ARG_TOKEN)
            if (pushToken == null) {
                CrashlyticsFacade.log("Push token is null!")
                // A missing token cannot improve on a rerun, so this fails instead of retrying.
                return Result.failure()
            }

            // The token is stored before the request is built and sent, so it is kept even when
            // sending fails; a retry stores it again.
            tokenPrefsHolder.saveToken(pushToken)
            // Comes after saveToken because the factory takes the token from tokenPrefsHolder, not
            // from the input data.
            val request = registrationRequestFactory.createRequest()
            val result = api.sendToken(request)
            // A false result asks WorkManager to run the work again later; the analytics event is
            // then not sent.
            if (!result) {
                return Result.retry()
            }

            // Reached only after a true result, so the event counts only registrations whose
            // server call completed.
            sendAnalyticsDataUseCase.invoke(
                AnalyticsData(
                    firebaseEventTag = "AN_sent_token",
                    cloudWatchLabel = "m3agi3cPushSentToken",
                    token = pushToken
                )
            )

            // The id is whatever GetAndroidIdUseCase returned for this request, and it may be
            // null.
            return Result.success(
                Data.Builder()
                    .putString(OUT_IDFA, request.deviceID)
                    .build()
            )
        } catch (thr: Throwable) {
            // Catches whatever the steps after injection throw, including saveToken, the factory
            // and the analytics call, and ends the work as failed with no retry.
            CrashlyticsFacade.e(thr)
            Result.failure()
        }
    }
}
