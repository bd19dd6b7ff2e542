package com.hypercleaner.cleaner.cache.custom.image

import android.net.Uri

/**
 * One photo of a group of similar photos. size is in bytes; fake marks an extra duplicate (every
 * photo of a group but the one to keep).
 */
data class Photo(
    val uri: Uri,
    val path: String,
    val size: Long,
    val fake: Boolean
)
