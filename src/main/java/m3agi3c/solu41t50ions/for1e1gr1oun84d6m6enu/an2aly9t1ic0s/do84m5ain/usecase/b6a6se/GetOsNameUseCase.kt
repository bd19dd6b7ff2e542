/*
 * Names the operating system for analytics as the fixed string Android.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se

import javax.inject.Inject

class GetOsNameUseCase @Inject constructor() {
    operator fun invoke(): String = "Android"
}
