/*
 * Carries one item's identity, origin and hashes as an immutable value with field-by-field
 * equality.
 */
package com.ralsavo.sd3prj.security.sdk.core

/**
 * One scannable item: an installed package, an APK file or a document, with the hashes the cloud
 * scanner judges it by. Gson stores it in the parse cache, so it stays a plain value class.
 */
data class AvScanFile(
    val fileType: FileType,
    val fileName: String,
    val packageName: String,
    val appName: String,
    val version: String?,
    val path: String,
    val source: String,
    val sha1: String?,
    val dexSha1: String?,
    val sigSha1: String?,
    val size: Long,
    val lastModified: Long
) {
    /**
     * Tells whether the item came from a file path, a document URI or an installed package.
     */
    enum class FileType { FILE, DOCUMENT_FILE, PACKAGE_INFO }
}
