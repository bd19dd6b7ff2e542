/*
 * Sends one batch of scan requests to the cloud scanner over HttpURLConnection and matches the
 * answers back to files. The caller supplies the requests and a SparseArray from request id to
 * AvScanFile. The credentials and device id from the constructor wrap the batch, Gson writes and
 * reads the JSON, and each verdict's id picks the file it belongs to.
 */
package com.ralsavo.sd3prj.security.sdk.api

import android.util.SparseArray
import com.google.gson.Gson
import com.ralsavo.sd3prj.security.sdk.core.AvScanFile
import com.ralsavo.sd3prj.security.sdk.core.AvScanResult
import java.net.HttpURLConnection
import java.net.URL

/**
 * Client of the cloud scanner: posts the requests as JSON to `<base URL>cas` and answers one
 * result per verdict ({id, isMalware}). The base URL, ending in '/', is the system property
 * [URL_PROPERTY], else [DEFAULT_URL].
 */
class APIService(private val clientId: String, private val clientSecret: String, private val deviceSSN: String) {
    companion object {
        const val URL_PROPERTY = "com.ralsavo.sd3prj.cas.url"
        const val DEFAULT_URL = "https://YOUR_CAS_HOST/"
    }

    private class CasRequest(val clientId: String, val clientSecret: String, val deviceSSN: String,
                             val requests: Array<APIRetrofit.AvRequest>)

    private class AvVerdict(val id: Int, val isMalware: Boolean)

    /**
     * Verdicts whose id matches no file are dropped. Throws IOException when the server cannot be
     * reached or answers with an error status.
     */
    fun getCASResult(requests: Array<APIRetrofit.AvRequest>, filesById: SparseArray<AvScanFile>): List<AvScanResult> {
        val gson = Gson()
        /**
         * The base URL is read on every call, so changing the system property affects the next
         * request without building a new APIService.
         */
        val connection = URL(System.getProperty(URL_PROPERTY, DEFAULT_URL) + "cas").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use {
                it.write(gson.toJson(CasRequest(clientId, clientSecret, deviceSSN, requests)).toByteArray())
            }
            val verdicts = connection.inputStream.bufferedReader().use {
                gson.fromJson(it, Array<AvVerdict>::class.java)
            }
            // A verdict {id: 3, isMalware: true} becomes AvScanResult(file 3, true); an id missing
            // from filesById is skipped.
            return verdicts.mapNotNull { verdict -> filesById.get(verdict.id)?.let { AvScanResult(it, verdict.isMalware) } }
        } finally {
            connection.disconnect()
        }
    }
}
