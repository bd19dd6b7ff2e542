/*
 * Looks up the mipmap resource id of the launcher icon through ResUtils with the injected context,
 * once per call; PrepareSmallNotification passes it to setSmallIcon.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2

import android.content.Context

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.ResUtils

/**
 * The small icon of the library's notifications: the app's launcher icon.
 */
class GetNotificationIconUseCase @Inject constructor(private val context: Context) {
    operator fun invoke(): Int = ResUtils.getMipmapId(context, "ic_launcher")
}
