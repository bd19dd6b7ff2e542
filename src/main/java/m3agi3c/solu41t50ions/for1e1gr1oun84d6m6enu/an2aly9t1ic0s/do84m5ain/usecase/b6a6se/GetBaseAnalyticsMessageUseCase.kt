/*
 * Builds the four-key map that CloudWatch messages begin with, calling each use case afresh on
 * every call.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se

import javax.inject.Inject

/**
 * The fields every CloudWatch message starts with: device, app version, OS and its API level.
 */
class GetBaseAnalyticsMessageUseCase @Inject constructor(
    private val getAndroidIdUseCase: GetAndroidIdUseCase,
    private val getAppVersionNameUseCase: GetAppVersionNameUseCase,
    private val getOsNameUseCase: GetOsNameUseCase,
    private val getApiVersionUseCase: GetApiVersionUseCase
) {
    /**
     * The Android id and version name may be null here; with +, maps added after this one replace
     * any repeated key.
     */
    operator fun invoke(): Map<String, String?> = mapOf(
        "androidId" to getAndroidIdUseCase(),
        "appVersion" to getAppVersionNameUseCase(),
        "os" to getOsNameUseCase(),
        "apiVersion" to getApiVersionUseCase()
    )
}
