/*
 * Turns a low-battery broadcast into a queued notification flow. On each broadcast it injects its
 * dependencies if needed and sends an analytics event in the background. It then builds a
 * notification payload from the stored template and trigger for the low-battery event and starts a
 * WorkManager chain with that payload. The chain refreshes two configs in parallel, runs a
 * constraint check on the payload, shows the notification, and then records the last shown
 * trigger. The receiver only works after `register` has been called, because it is registered at
 * runtime and not declared statically.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity.AnalyticsData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.SendAnalyticsDataUseCase
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.CoroutineIOScope
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.conf699ig.FirebaseRemoteConfigUpdateWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.conf699ig.MagicPushConfigUpdateWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.cons2tra0i0nts53.ConstraintCheckWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationData
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationChannelConfig
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationSource
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationBehavior
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.NotificationContent
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.TriggerType
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.po9s2t8_4a58ctivity.UpdateLastShownTriggerPushWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.ShowNotificationWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.do0ma1i8n.sim73pl3e.GetTriggerUseCase
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.do0ma1i8n.sim73pl3e.GetTemplateUseCase

class BatteryLowReceiver : BroadcastReceiver() {

    @Inject
    internal lateinit var getTemplate: GetTemplateUseCase

    @Inject
    internal lateinit var getTrigger: GetTriggerUseCase

    @Inject
    internal lateinit var gson: Gson

    @Inject
    internal lateinit var sendAnalyticsDataUseCase: SendAnalyticsDataUseCase

    @Inject
    @CoroutineIOScope
    internal lateinit var ioScope: CoroutineScope

    /**
     * Lets one registered instance run many `onReceive` calls but inject through the app component
     * only on the first.
     */
    private var isInjected = false

    private fun inject() {
        if (!isInjected) {
            DiHelper.provideAppComponent().inject(this)
            isInjected = true
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // This must run before any injected field is read, or the `lateinit` access throws.
        inject()
        // The analytics call is launched without being awaited, so the rest of `onReceive` runs at
        // once. It fires even when no template or trigger exists.
        ioScope.launch {
            sendAnalyticsDataUseCase(
                AnalyticsData(
                    firebaseEventTag = TriggerType.BATTERY_LOW.tag,
                    cloudWatchLabel = "pushTriggerDetect",
                    pushType = TriggerType.BATTERY_LOW.tag
                )
            )
        }
        val channelConfig = NotificationChannelConfig(
            id = TriggerType.BATTERY_LOW.toString(),
            name = "Battery low notification",
            description = "Battery low notification",
        )

        // Both lookups use the same key and run on the calling thread before any work is queued.
        val template = getTemplate(EVENT_TYPE)
        val trigger = getTrigger(EVENT_TYPE)
        // The template is converted to notification content via JSON, then the trigger's interval is attached
        val content = if (trigger != null && template != null) {
            gson.fromJson(gson.toJson(template), NotificationContent::class.java).copy(
                behavior = NotificationBehavior(
                    minIntervalHours = trigger.behavior.minIntervalHours
                )
            )
        } else {
            // If the template or the trigger is missing, content stays null. The chain below is
            // still enqueued with that null content.
            null
        }

        val data = NotificationData(
            source = NotificationSource.TRIGGER(TriggerType.BATTERY_LOW),
            content = content,
            channel = channelConfig
        )


        val updateMagicPushesWorkRequest = MagicPushConfigUpdateWorker.buildOneTimeWorkRequest()
        val updateRemoteConfigWorkRequest = FirebaseRemoteConfigUpdateWorker.buildOneTimeWorkRequest()
        // The payload reaches the chain only through this request's input data. Later steps get it
        // only if this worker passes it on as output.
        val constraintCheckWorkRequest = ConstraintCheckWorker.buildOneTimeWorkRequest(
            data = data.toWorkerData(),
        )
        // This request has no input of its own. In a WorkManager chain, it receives the output of
        // the constraint-check step.
        val showPushWorkRequest = OneTimeWorkRequest.from(ShowNotificationWorker::class.java)
        val updateLastShownTriggerPushWorkRequest = UpdateLastShownTriggerPushWorker.buildOneTimeWorkRequest(
            eventType = EVENT_TYPE,
            triggerType = TriggerType.BATTERY_LOW
        )
        // The two config updates in `beginWith` may run in any order. The constraint check waits
        // for both to succeed. A failure at any step stops every step after it.
        WorkManager.getInstance(context)
            .beginWith(listOf(updateMagicPushesWorkRequest, updateRemoteConfigWorkRequest))
            .then(constraintCheckWorkRequest)
            .then(showPushWorkRequest)
            .then(updateLastShownTriggerPushWorkRequest)
            .enqueue()
    }

    companion object {

        /**
         * This key is used for the template lookup, the trigger lookup and the last-shown update,
         * so all three refer to the same event.
         */
        private const val EVENT_TYPE = "low_battery"
        private const val MOCK_BATTERY_LOW = "android.intent.action.MOCK_BATTERY_LOW"

        /**
         * Each call registers a new instance, so calling this twice makes every broadcast run
         * twice. Both actions go through the same flow. Not exported: only the system's and this
         * app's broadcasts reach it.
         */
        fun register(context: Context) {
            IntentFilter().run {
                addAction(Intent.ACTION_BATTERY_LOW)
                addAction(MOCK_BATTERY_LOW)
                ContextCompat.registerReceiver(context, BatteryLowReceiver(), this, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }

    }

}
