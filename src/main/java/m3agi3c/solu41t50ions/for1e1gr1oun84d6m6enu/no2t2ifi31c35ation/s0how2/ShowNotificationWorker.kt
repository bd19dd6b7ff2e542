/*
 * A WorkManager job that rebuilds NotificationData from its input, makes sure the data's channel
 * exists, and posts the plain notification built by PrepareSmallNotification. It then sends one
 * analytics event for the show. Dependencies are injected from the app component when doWork
 * starts, and the steps run in a fixed order.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2

import android.annotation.SuppressLint
import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.SendAnalyticsDataUseCase
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.NotificationChannelCreator
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationSource
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.big9.PrepareBigNotification
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.sm4al2l.PrepareSmallNotification
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.un0iv9er49sal.PrepareUniversalNotification
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.tem3p74l9a3te_7de2co5der.TemplateDecoder
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder

/**
 * Posts the notification of its input (NotificationData worker data) on that data's channel,
 * under the data's push id, and reports the show.
 */
class ShowNotificationWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    @Inject
    lateinit var decoder: TemplateDecoder

    @Inject
    internal lateinit var sendAnalyticsDataUseCase: SendAnalyticsDataUseCase

    @Inject
    lateinit var notificationChannelCreator: NotificationChannelCreator

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    @Inject
    lateinit var fcmTokenPrefsHolder: FcmTokenPrefsHolder

    @Inject
    lateinit var prepareBigNotification: PrepareBigNotification

    @Inject
    lateinit var prepareSmallNotification: PrepareSmallNotification

    @Inject
    lateinit var prepareUniversalNotification: PrepareUniversalNotification

    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        // Must come first, because every lateinit field is read after this line and would throw if
        // unset.
        DiHelper.provideAppComponent().inject(this)
        val data = NotificationData.fromWorkerData(inputData)
        // A null content or channel fails the work before any channel is created, so nothing is
        // posted and nothing is reported.
        val content = data.content ?: return Result.failure()
        val channel = data.channel ?: return Result.failure()
        // Runs before notify because on Android 8 and later a notification posted to a channel
        // that doesn't exist is not shown.
        notificationChannelCreator.createChannel(channel)
        // The push id is the notification id, so a later show with the same id replaces the
        // notification already on screen.
        notificationManagerCompat.notify(data.pushId, prepareSmallNotification(data, channel.id))
        val source = data.source
        // A trigger source gets its tag plus _show; for example, BATTERY_LOW gives
        // AN_battery_low_show. Every other source, including null, gets MP_notification_show and a
        // null pushType, while the cloud label never changes.
        sendAnalyticsDataUseCase(
            AnalyticsData(
                firebaseEventTag = if (source is NotificationSource.TRIGGER) source.triggerType.tag + "_show" else "MP_notification_show",
                cloudWatchLabel = "pushTriggerShow",
                mailingId = content.mailingId,
                sequenceId = content.sequenceId,
                templateId = content.templateId,
                pushFlow = content.pushFlow,
                pushType = (source as? NotificationSource.TRIGGER)?.triggerType?.tag,
                trigger = content,
                token = fcmTokenPrefsHolder.getToken()
            )
        )
        return Result.success()
    }
}
