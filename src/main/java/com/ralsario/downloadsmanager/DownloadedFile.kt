package com.ralsario.downloadsmanager

import android.net.Uri
import java.util.Date

/**
 * size is in bytes. dateAdded is built from a seconds value multiplied by 1000.
 */
data class DownloadedFile(
    val name: String,
    val size: Long,
    val dateAdded: Date,
    val uri: Uri,
    val path: String
)
