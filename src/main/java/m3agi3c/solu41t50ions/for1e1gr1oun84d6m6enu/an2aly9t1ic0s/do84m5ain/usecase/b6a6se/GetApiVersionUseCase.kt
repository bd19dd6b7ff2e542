/*
 * Reports the device's API level as a decimal string, so level 34 becomes "34".
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se

import android.os.Build

import javax.inject.Inject

class GetApiVersionUseCase @Inject constructor() {
    operator fun invoke(): String = Build.VERSION.SDK_INT.toString()
}
