/*
 * Handles a tap on a notification. It dismisses the shown push, reports the click, and then
 * relaunches the app's own launcher activity with the tap's extras before closing itself. Both
 * onCreate and onNewIntent run the same path: pushId, hidePush, handleAnalytic, then
 * startAndFinish. Dependencies are filled from the app component before any of these run. Click
 * reporting is launched on an injected coroutine scope and is not awaited, so the relaunch and
 * finish happen at once.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.ope4n1

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson

import javax.inject.Inject

import org.json.JSONObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.SendAnalyticsDataUseCase
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.CoroutineIOScope
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.pro8gre0s8s85ive.ProgressiveConstraint
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on.InAppTracker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.EventBody
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationSource
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder

/**
 * No setContentView is called. Every entry path ends in finish(), so the activity only passes the
 * tap on to the launcher activity.
 */
class NotificationOpenReceiver : Activity() {
    @Inject
    @CoroutineIOScope
    internal lateinit var coroutineIOScope: CoroutineScope

    @Inject
    internal lateinit var gson: Gson

    @Inject
    internal lateinit var notificationManagerCompat: NotificationManagerCompat

    @Inject
    internal lateinit var sendAnalyticsDataUseCase: SendAnalyticsDataUseCase

    @Inject
    internal lateinit var inAppTracker: InAppTracker

    @Inject
    internal lateinit var fcmTokenPrefsHolder: FcmTokenPrefsHolder

    @Inject
    internal lateinit var progressiveConstraint: ProgressiveConstraint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All lateinit fields are read from here on. Touching one before inject() throws
        // UninitializedPropertyAccessException.
        inject()

        // Only onCreate resets the constraint. A tap delivered through onNewIntent to a live
        // instance skips it.
        progressiveConstraint.reset()

        pushId(intent)?.let { hidePush(it) }

        handleAnalytic(intent!!)
        startAndFinish(intent)
    }

    private fun inject() {
        DiHelper
            .provideAppComponent()
            .inject(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new notification's intent replaces the first one: its push is hidden, and its
        // extras go to the analytics and the relaunch.
        setIntent(intent)
        pushId(intent)?.let { hidePush(it) }
        handleAnalytic(intent)
        startAndFinish(getIntent())
    }

    // Push id from the explicit extra, otherwise from the notification data bundle
    private fun pushId(intent: Intent): Int? =
        intent.getIntExtra("PUSH_ID", -1).let { pushId ->
            if (pushId != -1) {
                return@let pushId
            }

            // Reached when PUSH_ID is missing or equals -1, so -1 doubles as the absent marker.
            // With no extras the result is null and no notification is cancelled.
            return@let intent.extras?.let { bundle ->
                NotificationData.fromBundle(bundle).pushId
            }
        }

    private fun hidePush(pushId: Int) {
        notificationManagerCompat.cancel(pushId)
    }

    private fun handleAnalytic(intent: Intent) {
        val notificationData = intent.extras?.let { bundle ->
            NotificationData.fromBundle(bundle)
        }
        if (notificationData != null) {
            val source = notificationData.source
            if (source != null) {
                // For a TRIGGER source whose tag is "abc", the tag becomes "abc_click", the label
                // "pushTriggerClick" and pushType "abc". FIREBASE gets "MP_notification_opened",
                // "firebasePushShowClick" and a null pushType. CYCLE uses "AN_cycle_push_click" as
                // both tag and pushType.
                val firebaseTag = when (source) {
                    NotificationSource.FIREBASE -> "MP_notification_opened"
                    NotificationSource.CYCLE -> "AN_cycle_push_click"
                    is NotificationSource.TRIGGER -> source.triggerType.tag + "_click"
                }

                val cloudWatchLabel =
                    if (source == NotificationSource.FIREBASE) "firebasePushShowClick" else "pushTriggerClick"

                val pushType = when (source) {
                    NotificationSource.CYCLE -> "AN_cycle_push_click"
                    is NotificationSource.TRIGGER -> source.triggerType.tag
                    else -> null
                }

                // Launched and not joined: startAndFinish runs right after this returns, so the
                // reporting completes while the activity is already finishing.
                coroutineIOScope.launch {
                    // The MagicPush click goes out first. If sendEvent throws, the tracker and
                    // analytics calls below in this coroutine do not run.
                    if (source == NotificationSource.FIREBASE) {
                        sendClickEventToMagicPush(notificationData)
                    }

                    val mailingId = notificationData.content?.mailingId?.toString()
                    val templateId = notificationData.content?.templateId
                    val sequenceId = notificationData.content?.sequenceId?.toString()

                    // The in-app tracker receives the same string ids that go into the analytics
                    // record, so both share one source.
                    inAppTracker.setAnalyticsData(
                        mailingId = mailingId,
                        templateId = templateId,
                        sequenceId = sequenceId,
                    )
                    sendAnalyticsDataUseCase.invoke(
                        AnalyticsData(
                            firebaseEventTag = firebaseTag,
                            cloudWatchLabel = cloudWatchLabel,
                            mailingId = mailingId,
                            sequenceId = sequenceId,
                            templateId = templateId,
                            pushFlow = notificationData.content?.pushFlow,
                            pushType = pushType,
                            trigger = notificationData.content,
                            firebasePayload = notificationData.content?.firebasePayload?.let { JSONObject(it.toString()) }
                        )
                    )
                }
            }
        }
    }

    /**
     * Missing content fields are sent as "-1" here, while the analytics record keeps them null.
     */
    private suspend fun sendClickEventToMagicPush(notificationData: NotificationData) {
        MagicPushApi.sendEvent(
            EventBody(
                token = fcmTokenPrefsHolder.getToken(),
                eventType = "click",
                mailingId = notificationData.content?.mailingId?.toString() ?: "-1",
                templateId = notificationData.content?.templateId ?: "-1",
                sequenceId = notificationData.content?.sequenceId?.toString() ?: "-1",
            )
        )
    }

    private fun startAndFinish(intent: Intent?) {
        startOrResumeApp(this, intent)
        // finish() follows startActivity, so the app's task comes forward and this pass-through
        // activity is removed.
        finish()
    }

    private fun startOrResumeApp(inContext: Activity, intent: Intent?) {
        val packageManager = inContext.packageManager
        val launchIntent =
            packageManager.getLaunchIntentForPackage(inContext.packageName)!!
        // Plain assignment replaces every flag the launch intent carried with NEW_TASK alone.
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        /** Добавляем расширение * */
        if (intent != null && intent.extras != null) {
            // Every extra of the tap is copied onto the launch intent, so the launched activity
            // can read the notification data as well.
            launchIntent.putExtras(intent.extras!!)
        }
        // Clears the package restriction. The component set by getLaunchIntentForPackage still
        // selects the target activity.
        launchIntent.setPackage(null)
        inContext.startActivity(launchIntent)
    }
}
