/*
 * Gives Application.ActivityLifecycleCallbacks an empty body for every callback, so an
 * implementation overrides only the events it needs.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Internal, so only this module can implement it, yet it still registers with
 * Application.registerActivityLifecycleCallbacks because it extends the framework interface.
 */
internal interface ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
