package com.ralsario.downloadsmanager

import android.net.Uri
import java.util.Date

/**
 * size is in bytes. dateAdded is the media store's DATE_ADDED (seconds) multiplied by 1000, or, for a
 * screenshot, the file's last modification time.
 */
data class DownloadedFile(
    val name: String,
    val size: Long,
    val dateAdded: Date,
    val uri: Uri,
    val path: String
)
