package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase

import com.google.firebase.messaging.FirebaseMessaging

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage

/**
 * Turns on Firebase messaging, so the app gets a token (FirebasePushReceiver.onNewToken).
 */
class InitializeFCM @Inject constructor(
    private val referrerStorage: ReferrerStorage
) {
    operator fun invoke() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }
}
