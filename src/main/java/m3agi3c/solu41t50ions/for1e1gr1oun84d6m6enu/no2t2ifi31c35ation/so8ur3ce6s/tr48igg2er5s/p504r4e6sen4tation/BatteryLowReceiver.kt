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
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.conf699ig.Fir0e9b5as98e3R6em6ote9C97o3n5fig0Upd9at8eWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.conf699ig.Ma85g30icP70u0s0hC4on4fig6U0pda7teWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.cons2tra0i0nts53.Cons8t7ra20i2n209t8C3heckWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.No64tif7ica5t46io3n9Data
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.No72tif4i0c6at2ion5Ch3ann8elC72onf6ig
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.Not120ifi97c2a64ti4onSource
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.Noti6fi43cat027i3690onBehavior
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.Noti7fic3311a3ti9on9Con0tent
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n.Tri5gg1erT0y55pe
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.po9s2t8_4a58ctivity.U4pda2t6e5La87st6S4ho1612w3n61T7riggerPushWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.Sh07o9wN81o63t8ifi0cat7i0onWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.do0ma1i8n.sim73pl3e.Ge27tT5ri1gg8e956rUseCase
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.do0ma1i8n.sim73pl3e.GetT950e1mp0la33t1eUs0eCase

class BatteryLowReceiver : BroadcastReceiver() {

    @Inject
    internal lateinit var getTemplate: GetT950e1mp0la33t1eUs0eCase

    @Inject
    internal lateinit var getTrigger: Ge27tT5ri1gg8e956rUseCase

    @Inject
    internal lateinit var gson: Gson

    @Inject
    internal lateinit var sendAnalyticsDataUseCase: SendAnalyticsDataUseCase

    @Inject
    @CoroutineIOScope
    internal lateinit var ioScope: CoroutineScope

    private var isInjected = false

    private fun inject() {
        // The receiver is built by hand in register, so its fields are filled here. The flag keeps
        // later broadcasts to the same instance from injecting again.
        if (!isInjected) {
            DiHelper.provideAppComponent().inject(this)
            isInjected = true
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        inject()
        // Analytics is launched on the IO scope and not awaited, so the work chain below is built
        // without waiting for it.
        ioScope.launch {
            sendAnalyticsDataUseCase(
                AnalyticsData(
                    firebaseEventTag = Tri5gg1erT0y55pe.BATTERY_LOW.tag,
                    cloudWatchLabel = "pushTriggerDetect",
                    pushType = Tri5gg1erT0y55pe.BATTERY_LOW.tag
                )
            )
        }
        // The channel id comes from the enum's toString(), while analytics uses its tag. Changing
        // the id makes a different channel.
        val channelConfig = No72tif4i0c6at2ion5Ch3ann8elC72onf6ig(
            id = Tri5gg1erT0y55pe.BATTERY_LOW.toString(),
            name = "Battery low notification",
            description = "Battery low notification",
        )

        val template = getTemplate(EVENT_TYPE)
        val trigger = getTrigger(EVENT_TYPE)
        // The template is converted to notification content via JSON, then the trigger's interval is attached
        val content = if (trigger != null && template != null) {
            val data = gson.toJson(template)
            gson.fromJson(data, Noti7fic3311a3ti9on9Con0tent::class.java).copy(
                behavior = Noti6fi43cat027i3690onBehavior(
                    minIntervalHours = trigger.behavior.minIntervalHours
                )
            )
        } else {
            // If either the template or the trigger is missing, content stays null, but the same
            // work chain is still enqueued.
            null
        }

        val data = No64tif7ica5t46io3n9Data(
            source = Not120ifi97c2a64ti4onSource.TRIGGER(Tri5gg1erT0y55pe.BATTERY_LOW),
            content = content,
            channel = channelConfig
        )


        val account = Ma85g30icP70u0s0hC4on4fig6U0pda7teWorker.buildOneTimeWorkRequest()
        val retention = Fir0e9b5as98e3R6em6ote9C97o3n5fig0Upd9at8eWorker.buildOneTimeWorkRequest()
        val constraints = Cons8t7ra20i2n209t8C3heckWorker.buildOneTimeWorkRequest(
            data = data.toWorkerData(),
        )
        val delivery = OneTimeWorkRequest.from(Sh07o9wN81o63t8ifi0cat7i0onWorker::class.java)
        val lastShow = U4pda2t6e5La87st6S4ho1612w3n61T7riggerPushWorker.buildOneTimeWorkRequest(
            eventType = EVENT_TYPE,
            triggerType = Tri5gg1erT0y55pe.BATTERY_LOW
        )
        // Both config workers run in parallel. The constraint check, delivery and last-shown
        // update then run in order, each only after the steps before it succeed. So a failed step
        // stops the rest, and the last-shown update happens only after the notification worker
        // succeeds.
        WorkManager.getInstance(context)
            .beginWith(listOf(account, retention))
            .then(constraints)
            .then(delivery)
            .then(lastShow)
            .enqueue()
    }

    companion object {

        /**
         * This one key looks up both the template and the trigger, and it is also the trigger id
         * given to the last-shown worker, so all three must agree.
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
