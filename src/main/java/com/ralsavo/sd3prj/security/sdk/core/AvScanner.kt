/*
 * Abstracts the verdict source, so the engine depends only on this suspending call.
 */
package com.ralsavo.sd3prj.security.sdk.core

/**
 * Judges a group of parsed items; one result per item it could judge.
 */
interface AvScanner {
    suspend fun scan(avScanFileList: List<AvScanFile>): List<AvScanResult>
}
