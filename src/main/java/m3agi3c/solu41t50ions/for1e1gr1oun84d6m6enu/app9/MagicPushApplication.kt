/*
 * Starts the push library when the process starts. onCreate builds and injects the dependency
 * graph and points the push, Mixpanel and CloudWatch clients at the addresses in the system
 * properties. It then runs the referrer check and the FCM and FRC set-up, registers the battery
 * receivers and a resume hook for in-app tracking, and queues two one-time background jobs. The
 * system properties must be set before onCreate runs, since each is read only once, here.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9

import android.app.Activity
import android.app.Application

import androidx.core.content.pm.PackageInfoCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetAndroidIdUseCase
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.am2a5zo5n_8clo89u27dwatch.CloudWatchApi
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.mixp55a5nel9.MixpanelConfig
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.CheckReferrer
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.InitializeFCM
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.InitializeFRC
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.di.InAppTrackerEntryPoint
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation.BatteryChargeReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation.BatteryLowReceiver
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.m7a70rk92_active.MagicPushMarkActiveUpdateWorker
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.re58c3e6iver.t4ri9g16gerer.pac5k5.WorkerRefreshPacks

/**
 * The push library's Application; the app's own Application extends it. The endpoints of the push
 * server, Mixpanel and CloudWatch come from the settings [PUSH_SERVER], [MIXPANEL_SERVER] and
 * [CLOUDWATCH_SERVER] (system properties); unset, the library sends nothing there.
 */
open class MagicPushApplication : Application() {

    @Inject
    lateinit var checkReferrer: CheckReferrer

    @Inject
    lateinit var initializeFCM: InitializeFCM

    @Inject
    lateinit var initializeFRC: InitializeFRC

    @Inject
    lateinit var getAndroidIdUseCase: GetAndroidIdUseCase

    override fun onCreate() {
        super.onCreate()
        // The component must exist before inject is called, and the injected use cases are used
        // further down, so these two lines stay first.
        DiHelper.initializeAppComponent(this)
        DiHelper.provideAppComponent().inject(this)

        MagicPushApi.setEndpoint(System.getProperty(PUSH_SERVER, ""))
        // The long version code is cut to an Int: 4294967301 (major 1, code 5) becomes 5.
        MagicPushApi.setVersionCode(PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toInt())
        MagicPushApi.clientPackageID = packageName
        MixpanelConfig.setEndpoint(System.getProperty(MIXPANEL_SERVER, ""))
        CloudWatchApi.setEndpoint(System.getProperty(CLOUDWATCH_SERVER, ""))

        // The three injected use cases are called synchronously on the main thread, in this order,
        // during application start.
        checkReferrer()
        initializeFCM()
        initializeFRC()

        BatteryLowReceiver.register(this)
        BatteryChargeReceiver.register(this)
        registerActivityLifecycleCallbacks(object : m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.ActivityLifecycleCallbacks {
            // Each resumed activity gets a fresh InAppTrackerEntryPoint, injected on the spot, so
            // its tracker comes from the component rather than from a stored field.
            override fun onActivityResumed(activity: Activity) {
                InAppTrackerEntryPoint().also { DiHelper.provideAppComponent().inject(it) }.inAppTracker.trackInAppActivity()
            }
        })
        // The two requests are independent one-time jobs with no order between them, and they are
        // queued again on every process start.
        WorkManager.getInstance(this).enqueue(
            listOf(
                MagicPushMarkActiveUpdateWorker.buildOneTimeWorkRequest(),
                OneTimeWorkRequest.from(WorkerRefreshPacks::class.java)
            )
        )
    }

    companion object {
        const val PUSH_SERVER = "m3agi3c.pushServer"
        const val MIXPANEL_SERVER = "m3agi3c.mixpanelServer"
        const val CLOUDWATCH_SERVER = "m3agi3c.cloudWatchServer"
    }
}
