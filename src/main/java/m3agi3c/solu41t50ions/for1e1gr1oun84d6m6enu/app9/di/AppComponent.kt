/*
 * Declares the app's Dagger graph. The listed modules supply the bindings, and each inject
 * overload fills the @Inject members of one class that Dagger does not construct itself, such as
 * workers, receivers, an activity and the application. The companion's build wires in a
 * caller-supplied AppModule. DiHelper calls build once and caches the component.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di

import dagger.Component

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.am2a5zo5n_8clo89u27dwatch.CloudWatchSenderWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.MagicPushApplication
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ad4.di.AdModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.pa3u1s4e37d_time.di.PausedTimeModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.di.ReferrerModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.sile4790n2ce8d3_by_app.di.SilencedModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.di.InAppTrackerEntryPoint
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.di.InAppTrackerModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on.InAppAnalyticsSendWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.w110orker.DeviceDataRequest
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.c5an7cel1.HideNotificationReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.conf699ig.MagicPushConfigUpdateWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.cons2tra0i0nts53.ConstraintCheckWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.ope4n1.NotificationOpenReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.po9s2t8_4a58ctivity.UpdateLastShownTriggerPushWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.po9s2t8_4a58ctivity.UpdateLastShownCyclePushWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.ShowNotificationWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.big9.NotificationActivity
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.c8ycl1e.di.CycleNotificationModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.ma41ss.FirebasePushReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.di.TriggerNotificationModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation.AppRemoveReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation.AppInstallReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation.BatteryLowReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation.BatteryChargeReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.tem3p74l9a3te_7de2co5der.di.DecoderModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.di.ForegroundServiceModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.m7a70rk92_active.MagicPushMarkActiveUpdateWorker

/**
 * Every binding the injected classes need must come from these modules; Dagger reports a missing
 * or duplicate binding when it generates the component, not at run time.
 */
@Component(
    modules = [
        AppModule::class,
        AdModule::class,
        ReferrerModule::class,
        TriggerNotificationModule::class,
        DecoderModule::class,
        PausedTimeModule::class,
        ForegroundServiceModule::class,
        CycleNotificationModule::class,
        SilencedModule::class,

        InAppTrackerModule::class,
    ]
)
/**
 * No scope annotation sits on the component, and AppModule's bindings are unscoped too, so they
 * are built anew on each request.
 */
interface AppComponent {
    fun inject(worker: CloudWatchSenderWorker)

    /**
     * Needs DiHelper.initializeAppComponent to have run first, because provideAppComponent reads a
     * lateinit field that throws until it is set.
     */
    fun inject(app: MagicPushApplication)

    fun inject(inAppTrackerEntryPoint: InAppTrackerEntryPoint)
    fun inject(inAppAnalyticsSendWorker: InAppAnalyticsSendWorker)

    fun inject(deviceDataRequest: DeviceDataRequest)
    fun inject(hideNotificationReceiver: HideNotificationReceiver)
    fun inject(magicPushConfigUpdateWorker: MagicPushConfigUpdateWorker)
    fun inject(constraintCheckWorker: ConstraintCheckWorker)
    fun inject(notificationOpenReceiver: NotificationOpenReceiver)
    fun inject(updateLastShownTriggerPushWorker: UpdateLastShownTriggerPushWorker)
    fun inject(updateLastShownCyclePushWorker: UpdateLastShownCyclePushWorker)
    fun inject(showNotificationWorker: ShowNotificationWorker)
    fun inject(notificationActivity: NotificationActivity)
    fun inject(receiver: FirebasePushReceiver)
    fun inject(appRemoveReceiver: AppRemoveReceiver)
    fun inject(appInstallReceiver: AppInstallReceiver)
    fun inject(batteryLowReceiver: BatteryLowReceiver)
    fun inject(batteryChargeReceiver: BatteryChargeReceiver)
    fun inject(magicPushMarkActiveUpdateWorker: MagicPushMarkActiveUpdateWorker)

    /**
     * Keeps construction of the generated component in one place, so DiHelper depends only on this
     * interface and an AppModule.
     */
    companion object {
        // DaggerAppComponent is this interface's component in Dagger's generated form (written by
        // hand here: no annotation processor runs), so renaming the interface renames it too.
        fun build(appModule: AppModule): AppComponent {
            // The builder needs appModule because AppModule takes a Context in its constructor;
            // Dagger's build() throws IllegalStateException if a module without a no-argument
            // constructor is left unset.
            return DaggerAppComponent.builder()
                .appModule(appModule)
                .build()
        }
    }
}
