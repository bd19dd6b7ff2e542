/*
 * Lists audio files from MediaStore whose relative path contains "Download", newest first, keeping
 * those at least minSizeBytes long as DownloadedFile records. Before reading rows it resets Utils'
 * saved type and percent and emits a 0-of-total progress event. It then emits one event after
 * every row, so completed climbs to the cursor's row count. Rows with no MIME type are counted but
 * never returned.
 */
package com.ralsario.downloadsmanager

import android.annotation.SuppressLint
import android.content.ContentUris
import android.provider.MediaStore
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.util.Date

class GetAudio(private val context: ReactContext, emitter: DeviceEventManagerModule.RCTDeviceEventEmitter) {

    private val utils: Utils = Utils(context, emitter)

    @SuppressLint("Range")
    fun getAudio(minSizeBytes: Long): List<DownloadedFile> {
        val downloadedFiles = mutableListOf<DownloadedFile>()

        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.DATA
        )

        // The % wildcards match "Download" anywhere in RELATIVE_PATH. For example, "Download/" and
        // "Music/Downloads/" both match.
        val selection = "${MediaStore.Audio.Media.RELATIVE_PATH} like ?"
        val selectionArgs = arrayOf("%Download%")

        val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"

        val query = context.contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )

        // If the query returns a null cursor, total is 0. Only the initial 0-of-0 event is sent,
        // and an empty list is returned.
        val total = query?.count ?: 0
        var completed = 0
        utils.setSavedType("")
        utils.setSavedPercent(0)
        utils.emitterProgress("downloadsScanProgress", "Audio", total, completed)

        // use closes the cursor even if a row throws. getColumnIndexOrThrow throws if the provider
        // lacks any projected column.
        query?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
            val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
            val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)

            while (cursor.moveToNext()) {
                val type = cursor.getString(typeColumn)
                val id = cursor.getLong(idColumn)
                val uri = ContentUris.withAppendedId(collection, id)
                val size = cursor.getLong(sizeColumn)
                val path = cursor.getString(dataColumn)
                // A row without a MIME type still counts toward completed, so progress can reach
                // total.
                if (type == null) {
                    completed++
                    utils.emitterProgress("downloadsScanProgress", "Audio", total, completed)
                    continue
                }
                // The bound is inclusive, so a file of exactly minSizeBytes is kept. A threshold
                // of 0 keeps every typed row.
                if (size >= minSizeBytes) {
                    val name = cursor.getString(nameColumn)
                    val dateAddedSeconds = cursor.getLong(dateAddedColumn)
                    // DATE_ADDED is in seconds and Date takes milliseconds. For example,
                    // 1,700,000,000 s becomes 1,700,000,000,000 ms, and the Long multiply does not
                    // overflow.
                    val dateAdded = Date(dateAddedSeconds * 1000) // Convert to Date

                    downloadedFiles.add(DownloadedFile(name, size, dateAdded, uri, path))
                    completed++
                    utils.emitterProgress("downloadsScanProgress", "Audio", total, completed)
                } else {
                    completed++
                    utils.emitterProgress("downloadsScanProgress", "Audio", total, completed)
                }
            }
        }

        return downloadedFiles
    }
}
