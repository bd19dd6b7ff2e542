/*
 * Builds a new RegistrationRequest from the token that FcmTokenPrefsHolder returns and the device
 * id from GetAndroidIdUseCase, and leaves version and package id for MagicPushApi to fill.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetAndroidIdUseCase
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder

class RegistrationRequestFactory @Inject constructor(
    private val getAndroidIdUseCase: GetAndroidIdUseCase,
    private val fcmTokenPrefsHolder: FcmTokenPrefsHolder
) {
    fun createRequest(): RegistrationRequest =
        RegistrationRequest(fcmTokenPrefsHolder.getToken(), getAndroidIdUseCase())
}
