package com.ralsavo.sd3prj.security.sdk.core

/**
 * The cloud scanner's verdict on one scanned item.
 */
data class AvScanResult(val avScanFile: AvScanFile, val isMalware: Boolean)
