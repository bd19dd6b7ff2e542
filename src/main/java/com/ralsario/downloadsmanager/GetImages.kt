/*
 * Lists images from MediaStore, newest first, as DownloadedFile records of at least minSizeBytes.
 * The downloads flag selects one of two queries: images under a path containing "Download", or
 * screenshot-named images under a screenshots path. Utils' saved type and percent are reset before
 * an initial progress event. One "Images" event is then emitted per row until completed equals the
 * cursor count.
 */
package com.ralsario.downloadsmanager

import android.annotation.SuppressLint
import android.content.ContentUris
import android.provider.MediaStore
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.util.Date

class GetImages(private val context: ReactContext, emitter: DeviceEventManagerModule.RCTDeviceEventEmitter) {

  private val utils: Utils = Utils(context, emitter)

  @SuppressLint("Range")
  fun getImages(minSizeBytes: Long, downloads: Boolean): List<DownloadedFile> {
    val downloadedFiles = mutableListOf<DownloadedFile>()

    val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    val projection = arrayOf(
      MediaStore.Images.Media._ID,
      MediaStore.Images.Media.DISPLAY_NAME,
      MediaStore.Images.Media.SIZE,
      MediaStore.Images.Media.DATE_ADDED,
      MediaStore.Images.Media.MIME_TYPE,
      MediaStore.Images.Media.DATA
    )

    // The placeholder count must match selectionArgs: one for downloads, three otherwise. Without
    // downloads, the args bind in order. "%screenshot%" and "%Screenshot%" are matched against
    // DISPLAY_NAME, and "%Screenshots%" against RELATIVE_PATH. So an image is kept only if its
    // name contains either spelling and its folder path contains "Screenshots".
    val selection: String = if(downloads) {
      "${MediaStore.Images.Media.RELATIVE_PATH} like ?"
    } else {
      "(${MediaStore.Images.Media.DISPLAY_NAME} like ? OR ${MediaStore.Images.Media.DISPLAY_NAME} like ?) AND ${MediaStore.Images.Media.RELATIVE_PATH} like ?"
    }
    val selectionArgs = if(downloads){
      arrayOf("%Download%")
    } else {
      arrayOf("%screenshot%", "%Screenshot%", "%Screenshots%")
    }

    val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

    val query = context.contentResolver.query(
      collection,
      projection,
      selection,
      selectionArgs,
      sortOrder
    )

    // A null cursor gives total 0, so only the 0-of-0 event is emitted and an empty list is
    // returned.
    val total = query?.count ?: 0
    var completed = 0
    utils.setSavedType("")
    utils.setSavedPercent(0)
    utils.emitterProgress("downloadsScanProgress", "Images", total, completed)

    query?.use { cursor ->
      val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
      val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
      val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
      val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
      val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
      val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

      while (cursor.moveToNext()) {
        val type =  cursor.getString(typeColumn)
        val id = cursor.getLong(idColumn)
        val uri = ContentUris.withAppendedId(collection, id)
        val size = cursor.getLong(sizeColumn)
        val path = cursor.getString(dataColumn)
        // Untyped rows are skipped but still counted, so completed can still reach total.
        if(type == null){
          completed += 1;
          utils.emitterProgress("downloadsScanProgress", "Images", total, completed)
          continue
        }
        // The size bound is inclusive. A threshold of 0 keeps every row that has a MIME type.
        if (size >= minSizeBytes) {
          val name = cursor.getString(nameColumn)
          val dateAddedSeconds = cursor.getLong(dateAddedColumn)
          // Seconds are multiplied into milliseconds because Date expects epoch milliseconds.
          val dateAdded = Date(dateAddedSeconds * 1000) // Convert to Date

          downloadedFiles.add(DownloadedFile(name, size, dateAdded, uri, path))
          completed += 1;
          utils.emitterProgress("downloadsScanProgress", "Images", total, completed)
        } else {
          completed += 1;
          utils.emitterProgress("downloadsScanProgress", "Images", total, completed)
        }
      }
    }

    return downloadedFiles
  }
}
