package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.cr1ash4lyt42ic947s_f0a1cade

import timber.log.Timber

/**
 * Where the library reports problems. No crash reporter is linked in, so both go to the log.
 */
object CrashlyticsFacade {
    private const val TAG = "Crashlytics"

    fun log(message: String) = Timber.tag(TAG).w(message)

    fun e(throwable: Throwable) = Timber.tag(TAG).e(throwable)
}
