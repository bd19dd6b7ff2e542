/*
 * Turns a power-connected broadcast into a battery-charge push. It reports an analytics event and
 * builds the notification from the stored template and trigger for one event key. It then hands
 * the result to a WorkManager chain: the two config update workers first, then the constraint
 * check carrying the notification data, then the show worker, then the last-shown update. The
 * receiver injects its own fields on first receive, so no injected field may be read before
 * inject() runs.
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

class BatteryChargeReceiver : BroadcastReceiver() {

    @Inject
    internal lateinit var getTrigger: GetTriggerUseCase

    @Inject
    internal lateinit var getTemplate: GetTemplateUseCase

    @CoroutineIOScope
    @Inject
    internal lateinit var ioScope: CoroutineScope

    @Inject
    internal lateinit var sendAnalyticsDataUseCase: SendAnalyticsDataUseCase

    @Inject
    internal lateinit var gson: Gson

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // Must come first: every lateinit field below throws UninitializedPropertyAccessException
        // until injection fills it.
        inject()
        // Fire-and-forget on the IO scope: onReceive does not wait for it, and the chain is built
        // whatever the analytics call does.
        ioScope.launch {
            sendAnalyticsDataUseCase.invoke(
                AnalyticsData(
                    firebaseEventTag = TriggerType.BATTERY_CHARGE.tag,
                    cloudWatchLabel = "pushTriggerDetect",
                    pushType = TriggerType.BATTERY_CHARGE.tag,
                )
            )
        }
        val channelConfig = NotificationChannelConfig(
            id = TriggerType.BATTERY_CHARGE.toString(),
            name = "Battery charge notification",
            description = "Battery charge notification",
        )
        // Both lookups use the same key, which is also what the last-shown worker records, so they
        // stay tied to one event.
        val template = getTemplate.invoke(EVENT_TYPE)
        val trigger = getTrigger.invoke(EVENT_TYPE)

        // A missing template or trigger does not stop the chain; the notification data is still
        // enqueued, only with null content.
        val notificationContent = if (trigger == null || template == null) {
            null
        } else {
            // Round-trips the template through JSON to map it onto NotificationContent by field
            // name. The copy then replaces the whole behavior with one carrying only the trigger's
            // minimum interval, so any behavior the template had is dropped.
            gson.fromJson(
                gson.toJson(template),
                NotificationContent::class.java,
            ).copy(
                behavior = NotificationBehavior(
                    minIntervalHours = trigger.behavior.minIntervalHours
                )
            )
        }
        val notificationData = NotificationData(
            source = NotificationSource.TRIGGER(TriggerType.BATTERY_CHARGE),
            content = notificationContent,
            channel = channelConfig,
        )
        val updateMagicPushesWorkRequest = MagicPushConfigUpdateWorker.buildOneTimeWorkRequest()
        val updateRemoteConfigWorkRequest = FirebaseRemoteConfigUpdateWorker.buildOneTimeWorkRequest()
        val constraintCheckWorkRequest = ConstraintCheckWorker.buildOneTimeWorkRequest(
            data = notificationData.toWorkerData(),
        )
        // Gets no input of its own; WorkManager feeds it the output of the constraint check before
        // it.
        val showPushWorkRequest = OneTimeWorkRequest.from(ShowNotificationWorker::class.java)
        val updateLastShownTriggerPushWorkRequest = UpdateLastShownTriggerPushWorker.buildOneTimeWorkRequest(
            eventType = EVENT_TYPE,
            triggerType = TriggerType.BATTERY_CHARGE
        )
        // Both config workers run side by side, and the constraint check starts only after both
        // succeed. If any step fails, every later step fails without running. This is not unique
        // work, so each broadcast enqueues a separate chain.
        WorkManager.getInstance(context)
            .beginWith(listOf(updateMagicPushesWorkRequest, updateRemoteConfigWorkRequest))
            .then(constraintCheckWorkRequest)
            .then(showPushWorkRequest)
            .then(updateLastShownTriggerPushWorkRequest)
            .enqueue()
    }

    /**
     * Set per instance; register() keeps one instance for all its broadcasts, so injection runs
     * once per registration.
     */
    private var isInjected = false

    private fun inject() {
        if (!isInjected) {
            DiHelper.provideAppComponent().inject(this)
            isInjected = true
        }
    }

    companion object {

        private const val EVENT_TYPE = "charge_connected"

        /**
         * Handled exactly like the real power-connected action.
         */
        private const val MOCK_POWER_CONNECTED = "android.intent.action.MOCK_POWER_CONNECTED"

        /**
         * Each call registers a new receiver, so calling it twice makes every broadcast run the
         * whole flow twice.
         */
        fun register(context: Context) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
            intentFilter.addAction(MOCK_POWER_CONNECTED)
            val receiver = BatteryChargeReceiver()
            // Not exported: only the system's and this app's broadcasts reach it.
            ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }
}
