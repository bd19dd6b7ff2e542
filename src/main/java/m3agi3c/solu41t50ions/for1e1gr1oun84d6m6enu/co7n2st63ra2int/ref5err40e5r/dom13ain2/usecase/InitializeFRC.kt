package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Inject

/**
 * Fetches Remote Config and activates it once fetched.
 */
class InitializeFRC @Inject constructor() {
    operator fun invoke() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }
}
