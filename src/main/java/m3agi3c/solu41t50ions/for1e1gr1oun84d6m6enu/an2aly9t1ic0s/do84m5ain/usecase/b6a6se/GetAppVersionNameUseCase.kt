/*
 * Looks up this app's own package info on every call and returns its versionName, which is null
 * when none is set.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se

import android.content.Context

import javax.inject.Inject

class GetAppVersionNameUseCase @Inject constructor(private val context: Context) {
    operator fun invoke(): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
