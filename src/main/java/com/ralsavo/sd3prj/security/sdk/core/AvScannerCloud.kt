/*
 * Cloud implementation of AvScanner that turns each AvScanFile into an APIRetrofit.AvRequest
 * carrying its hashes, package and file names, size, app name and source. It sends the whole batch
 * in one getCASResult call. Each file's list index goes into its request and is also its key in
 * the SparseArray passed alongside, tying requests to their files.
 */
package com.ralsavo.sd3prj.security.sdk.core

import android.util.SparseArray
import com.ralsavo.sd3prj.security.sdk.api.APIRetrofit
import com.ralsavo.sd3prj.security.sdk.api.APIService

/**
 * 클라우드 바이러스 스캐너
 */
class AvScannerCloud(private val clientId: String, private val clientSecret: String, private val deviceSSN: String):
    AvScanner {
    override suspend fun scan(avScanFileList: List<AvScanFile>): List<AvScanResult> {
        val requests = mutableListOf<APIRetrofit.AvRequest>()
        val avScanFileSparseArray = SparseArray<AvScanFile>()
        val apiService = APIService(clientId, clientSecret, deviceSSN)
        avScanFileList.forEachIndexed { index, avScanFile ->
            val avRequest = APIRetrofit.AvRequest(index,
                avScanFile.sha1, avScanFile.dexSha1, avScanFile.sigSha1, avScanFile.packageName, avScanFile.fileName, 5, avScanFile.size, avScanFile.appName, avScanFile.source)
            requests.add(avRequest)

            avScanFileSparseArray.put(index, avScanFile)
        }

        return apiService.getCASResult(requests.toTypedArray(), avScanFileSparseArray)
    }
}
