/*
 * ImageCleaner.analysis reports to it: onScanning for each sorted photo, then onFinished with the
 * groups; any exception thrown during the scan goes to onError.
 */
package com.hypercleaner.cleaner.cache.custom.image

/**
 * Analysis callbacks: progress for each photo with a percent, the groups of similar photos, or an
 * error.
 */
interface IAnalysisListener {

    fun onFinished(data: List<List<Photo>>)
    fun onScanning(data: Photo, percent: Int)
    fun onError(error: Throwable)
}
