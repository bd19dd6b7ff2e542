/*
 * Callbacks for a scan: each item with its percent, the finished list, or an error.
 */
package com.ralsario.cleaner.cache.custom.image

import com.ralsario.downloadsmanager.DownloadedFile

interface SAnalysisListener {

    fun onFinished(data: List<DownloadedFile>)
    fun onScanning(data: DownloadedFile, percent: Int)
    fun onError(error: Throwable)
}
