/*
 * Runs a cloud malware scan of parsed items on a background coroutine. getInstance keeps one
 * engine per process, built from the application context and the first ids it is given; later
 * calls return that engine whatever ids they pass. startScan resets the shared state, then sends
 * the list to the scanner group by group and passes each group's results to the callback on an IO
 * thread.
 */
package com.ralsavo.sd3prj.security.sdk.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.provider.Settings
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Parses items through [AvScanFileFactory] and scans them through [AvScannerCloud]. A scan runs in
 * the background: [startScan] returns at once, the callback gets each group of results, and
 * [isScanFinish] turns true once [avScanResult] holds them all.
 */
class AvScanEngine private constructor(context: Context, clientId: String, clientSecret: String) {
    private val avScanFileFactory = AvScanFileFactory.getInstance(context)
    private val avScanner: AvScanner = AvScannerCloud(clientId, clientSecret, deviceSSN(context))
    private val scope = CoroutineScope(Dispatchers.IO)

    @Volatile
    var isScanFinish = false
        private set

    @Volatile
    var avScanResult: List<AvScanResult> = emptyList()
        private set

    companion object {
        private const val GROUP_SIZE = 20

        @Volatile
        private var cachedInstance: AvScanEngine? = null

        fun getInstance(context: Context, clientId: String, clientSecret: String) =
            cachedInstance ?: synchronized(this) {
                cachedInstance ?: AvScanEngine(context.applicationContext, clientId, clientSecret).also { cachedInstance = it }
            }

        @SuppressLint("HardwareIds")
        private fun deviceSSN(context: Context) =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun parse(context: Context, packageInfo: PackageInfo?): AvScanFile? = avScanFileFactory.parse(context, packageInfo)

    fun parse(context: Context, file: File?): AvScanFile? = avScanFileFactory.parse(context, file)

    /**
     * The previous scan's state is cleared before this returns, so a caller waiting on
     * [isScanFinish] never reads an earlier scan's results.
     */
    fun startScan(avScanFileList: List<AvScanFile>, callback: (List<AvScanResult>) -> Unit) {
        isScanFinish = false
        avScanResult = emptyList()
        avScanFileFactory.commit()
        scope.launch {
            val results = mutableListOf<AvScanResult>()
            try {
                // 45 items give groups of 20, 20 and 5, so the scanner is called three times and
                // the callback fires three times.
                for (group in avScanFileList.chunked(GROUP_SIZE)) {
                    val groupResults = avScanner.scan(group)
                    results += groupResults
                    callback(groupResults)
                }
            } catch (e: Exception) {
                Log.e("LIONIC_SDK", "Scan failed: $e")
            } finally {
                // Results are written before the flag, so a thread whose volatile read sees
                // isScanFinish as true also sees this list.
                avScanResult = results
                isScanFinish = true
            }
        }
    }
}
