/*
 * Searches MediaStore's whole external files collection for rows whose relative path contains
 * "Download", newest first. It keeps rows that have a MIME type, are at least minSizeBytes and
 * pass matchesTag for the given tag. Utils' saved type and percent are reset first. A progress
 * event then follows every row, so completed climbs to the cursor count whether or not a row was
 * kept.
 */
package com.ralsario.downloadsmanager

import android.annotation.SuppressLint
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.io.File
import java.util.Date

class GetDownloads(private val context: ReactContext, emitter: DeviceEventManagerModule.RCTDeviceEventEmitter) {

    private val utils: Utils = Utils(context, emitter)

    @SuppressLint("Range")
    fun getDownloads(minSizeBytes: Long, tag: String): List<DownloadedFile> {
        val downloadedFiles = mutableListOf<DownloadedFile>()

        // MediaStore's files collection; the selection below keeps paths containing "Download".
        val collection: Uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)

        // The Images.Media column constants resolve to the shared MediaStore column names, so they
        // address any row in the files collection, not only images.
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATA
        )

        val selection = "${MediaStore.Images.Media.RELATIVE_PATH} like ?"
        val selectionArgs = arrayOf("%Download%")

        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        val query = context.contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )

        // If the cursor is null, total stays 0 and the method returns an empty list after the
        // single initial event.
        val total = query?.count ?: 0
        var completed = 0
        utils.setSavedType("")
        utils.setSavedPercent(0)
        utils.emitterProgress("downloadsScanProgress", "Audio", total, completed)

        query?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val dateAddedColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

            while (cursor.moveToNext()) {
                val type =  cursor.getString(typeColumn)
                val id = cursor.getLong(idColumn)
                // Each URI is built from the files collection plus the row id, so it points at the
                // files-table entry rather than a media-specific one.
                val uri = ContentUris.withAppendedId(collection, id)
                val size = cursor.getLong(sizeColumn)
                val path = cursor.getString(dataColumn)
                if(type == null){
                    completed += 1;
                    utils.emitterProgress("downloadsScanProgress", "Audio", total, completed)
                    continue
                }
                if (size >= minSizeBytes) {
                    // The tag check runs only after the size check passes. Rows rejected by either
                    // check still advance completed.
                    if(matchesTag(File(path), tag)){
                        val name = cursor.getString(nameColumn)
                        val dateAddedSeconds = cursor.getLong(dateAddedColumn)
                        // DATE_ADDED is in seconds while Date takes milliseconds, hence the
                        // multiplication by 1000.
                        val dateAdded = Date(dateAddedSeconds * 1000) // Convert to Date

                        downloadedFiles.add(DownloadedFile(name, size, dateAdded, uri, path))
                    }
                    completed += 1;
                    utils.emitterProgress("downloadsScanProgress", "Audio", total, completed)
                } else {
                    completed += 1;
                    utils.emitterProgress("downloadsScanProgress", "Audio", total, completed)
                }
            }
        }

        return downloadedFiles
    }

    /**
     * Tests the path's extension, the text after the last dot, against a case-sensitive list, so
     * "a.JPG" fails. "images" also requires "screen" in the name, ignoring case. For example,
     * "Screenshot_1.png" passes but "photo.png" fails. "all" accepts everything, and any other tag
     * rejects every file.
     */
    fun matchesTag(file: File, tag: String): Boolean {
        when (tag) {
            "images" -> {
                return listOf("jpg", "jpeg", "png", "gif").contains(file.extension) && file.name.contains("screen", ignoreCase = true)
            }
            "video" -> {
                return listOf("mp4", "avi", "mov", "mkv").contains(file.extension)
            }
            "all" -> {
                return true
            }
            else -> return false
        }
    }
}
