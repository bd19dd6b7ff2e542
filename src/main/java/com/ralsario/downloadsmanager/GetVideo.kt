/*
 * getVideo runs one MediaStore query on the calling thread and walks the cursor once, collecting
 * files and reporting progress through its Utils. It first resets the saved type and percent, so
 * its 0% event is sent even after an earlier scan ended on "Video". Utils then drops repeats, so
 * each whole percent reaches JS at most once.
 */
package com.ralsario.downloadsmanager

import android.annotation.SuppressLint
import android.content.ContentUris
import android.provider.MediaStore
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.util.Date

/**
 * Lists video files whose relative path contains "Download", newest first, emitting progress
 * ("Video") per cursor row.
 */
class GetVideo(private val context: ReactContext, emitter: DeviceEventManagerModule.RCTDeviceEventEmitter) {

    /**
     * Owned by this object, so the progress dedup state lasts as long as it does.
     */
    private val utils: Utils = Utils(context, emitter)

    @SuppressLint("Range")
    fun getVideo(minSizeBytes: Long): List<DownloadedFile> {
        val downloadedFiles = mutableListOf<DownloadedFile>()

        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATA
        )

        // % on both sides matches any relative path containing Download, at any depth. SQLite LIKE
        // ignores ASCII case, so "download" matches too.
        val selection = "${MediaStore.Video.Media.RELATIVE_PATH} like ?"
        val selectionArgs = arrayOf("%Download%")

        val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"

        // A null cursor gives total 0, a single 0% event and an empty list.
        val query = context.contentResolver.query(collection, projection, selection, selectionArgs, sortOrder)

        // Counts every matching row, including rows the filters below drop, so progress still
        // reaches 100%.
        val total = query?.count ?: 0
        var completed = 0
        utils.setSavedType("")
        utils.setSavedPercent(0)
        utils.emitterProgress("downloadsScanProgress", "Video", total, completed)

        // getColumnIndexOrThrow throws for a missing column instead of returning -1.
        query?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)

            // Rows without a MIME type or below minSizeBytes count for progress but are not returned.
            while (cursor.moveToNext()) {
                val size = cursor.getLong(sizeColumn)
                if (cursor.getString(typeColumn) != null && size >= minSizeBytes) {
                    val uri = ContentUris.withAppendedId(collection, cursor.getLong(idColumn))
                    // DATE_ADDED is in seconds, Date takes milliseconds.
                    val dateAdded = Date(cursor.getLong(dateAddedColumn) * 1000)
                    downloadedFiles.add(DownloadedFile(cursor.getString(nameColumn), size, dateAdded, uri, cursor.getString(dataColumn)))
                }
                // Every row counts. With total 200, row 1 gives 0% and is dropped as a repeat, row
                // 2 sends 1%, and row 200 sends 100%.
                completed++
                utils.emitterProgress("downloadsScanProgress", "Video", total, completed)
            }
        }

        // Empty when no row passed the filters or the query gave no cursor.
        return downloadedFiles
    }
}
