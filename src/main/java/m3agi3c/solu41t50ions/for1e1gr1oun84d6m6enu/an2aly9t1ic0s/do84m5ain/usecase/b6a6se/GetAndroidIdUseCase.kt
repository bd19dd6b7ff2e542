/*
 * Reads the device's Android id from secure settings on every call, with no caching. The base
 * analytics message and the Mixpanel sender both use it, and the Mixpanel sender skips identify
 * when it is null.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage

/**
 * The device's Android id (Settings.Secure.ANDROID_ID), null where the system has none.
 */
class GetAndroidIdUseCase @Inject constructor(
    private val context: Context,
    private val storage: ReferrerStorage
) {
    @SuppressLint("HardwareIds")
    operator fun invoke(): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
