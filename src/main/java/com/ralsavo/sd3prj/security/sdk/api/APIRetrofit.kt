/*
 * Holds the per-item request record that the cloud scanner client serializes with Gson, so each
 * property name here becomes a JSON key on the wire.
 */
package com.ralsavo.sd3prj.security.sdk.api

/**
 * What goes over the wire to the cloud scanner (CAS): one request per item to judge.
 */
class APIRetrofit {
    data class AvRequest(
        val id: Int,
        val sha1: String?,
        val dexSha1: String?,
        val sigSha1: String?,
        val packageName: String,
        val fileName: String,
        val type: Int,
        val size: Long,
        val appName: String,
        val source: String
    )
}
