/*
 * Lists media and download files above a size threshold and deletes files by URI for the React
 * Native side. getDownloadedFilesWorkerThread is the asynchronous entry point: on a new thread it
 * picks helper queries by tag and API level. It then emits a final progress event through the
 * shared Utils instance and hands the list to the callback on the main thread. getDownloadedFiles
 * queries the Downloads collection directly. The two delete methods choose by API level between a
 * system confirmation request, direct file deletion and ContentResolver deletion.
 */
package com.ralsario.downloadsmanager

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.net.toFile
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.util.Date

class DownloadsManager(
  private val context: ReactContext,
  private val emitter: DeviceEventManagerModule.RCTDeviceEventEmitter
) {
  private val contentResolver: ContentResolver = context.contentResolver
  private val utils = Utils(context,emitter)

  // Function to fetch downloaded files
  @Deprecated("working only with MANAGE_EXTERNAL_STORAGE")
  fun getDownloadedFiles(minSizeBytes: Long): List<DownloadedFile> {
    val downloadedFiles = mutableListOf<DownloadedFile>()
    val uri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL)

    // Projection defines which columns to return
    val projection = arrayOf(
      MediaStore.Downloads._ID,
      MediaStore.Downloads.DISPLAY_NAME,
      MediaStore.Downloads.SIZE,
      MediaStore.Downloads.DATE_ADDED,
      MediaStore.Downloads.MIME_TYPE,
      MediaStore.Downloads.DATA,
    )

    // Sort order (by date added in descending order)
    val sortOrder = "${MediaStore.Downloads.DATE_ADDED} DESC"

    // A null cursor skips the loop and the empty list is returned; use closes the cursor even if a
    // column lookup throws.
    context.contentResolver.query(uri, projection, null, null, sortOrder)?.use { cursor ->
      val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID)
      val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads.DISPLAY_NAME)
      val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads.SIZE)
      val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads.DATE_ADDED)
      val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads.MIME_TYPE)
      val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads.DATA)

      while (cursor.moveToNext()) {

        val fileMimeType = cursor.getString(mimeTypeColumn)
        val fileSize = cursor.getLong(sizeColumn)
        val filePath = cursor.getString(dataColumn)

        // With minSizeBytes 1048576, a 500000-byte row is skipped and a 2000000-byte row is kept;
        // a null MIME type drops the row whatever its size.
        if (fileMimeType == null || fileSize < minSizeBytes) {
          continue
        }

        val id = cursor.getLong(idColumn)
        // The item URI is the collection URI with the row id appended, so id 42 adds /42 at the
        // end.
        val fileUri = ContentUris.withAppendedId(uri, id)
        val fileName = cursor.getString(nameColumn)
        // DATE_ADDED is in seconds, so a stored 120 becomes Date(120000).
        val dateAddedSeconds = cursor.getLong(dateColumn)
        val dateAdded = Date(dateAddedSeconds * 1000) // Convert seconds to milliseconds

        downloadedFiles.add(
          DownloadedFile(
            name = fileName,
            size = fileSize,
            dateAdded = dateAdded,
            uri = fileUri,
            path = filePath
          )
        )
      }
    }
    return downloadedFiles
  }
  fun getDownloadedFilesWorkerThread(
    minSizeBytes: Long,
    tag: String,
    callback: (List<DownloadedFile>) -> Unit
  ) {
    val mainHandler = Handler(Looper.getMainLooper())

    Thread {
      val files = mutableListOf<DownloadedFile>()
      // From API 33 the tag decides which media queries run, and any tag other than images, video
      // or all yields an empty list; below 33 the tag goes to getDownloads unchanged.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (tag == "images"){
          val downloadedImages = GetImages(context,emitter).getImages(minSizeBytes, false)
          files.addAll(downloadedImages)
        }
        if (tag == "video"){
          val downloadedVideo = GetVideo(context,emitter).getVideo(minSizeBytes)
          files.addAll(downloadedVideo)
        }
        // all appends audio, then video, then images, so the list keeps that grouping; images gets
        // true here where the images tag passes false.
        if (tag == "all"){
          val downloadedAudio = GetAudio(context,emitter).getAudio(minSizeBytes)
          files.addAll(downloadedAudio)

          val downloadedVideo = GetVideo(context,emitter).getVideo(minSizeBytes)
          files.addAll(downloadedVideo)

          val downloadedImages = GetImages(context,emitter).getImages(minSizeBytes, true)
          files.addAll(downloadedImages)
        }
      } else {
        val downloadedFiles = GetDownloads(context,emitter).getDownloads(minSizeBytes,tag)
        files.addAll(downloadedFiles)
      }

      // The End event is emitted from the worker thread before the callback is posted, so
      // JavaScript can receive it before the list arrives.
      utils.emitterProgress("downloadsScanProgress","End", 1,1)

      // The callback always runs on the main looper, even when the list is empty.
      mainHandler.post {
        callback(files)
      }
    }.start()
  }

  fun deleteFileListByUri(uriList: List<Uri>) {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
        // From API 30 deletion is a request the user must confirm, started from the current
        // activity; this method returns before the user answers, and a missing activity makes the
        // !! throw into the catch.
        val deleteRequest = MediaStore.createDeleteRequest(contentResolver, uriList)
        ActivityCompat.startIntentSenderForResult(context.currentActivity!!,deleteRequest.intentSender, 322, null, 0, 0, 0, null)
      } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
      {
        for (item in uriList)
        {
          // toFile accepts only file-scheme URIs; any other scheme throws, which stops the loop
          // and leaves the remaining items in place.
          val file = item.toFile()
          file.delete()
        }
      } else {
        for (item in uriList)
        {
          // Below API 29 each URI is removed through the resolver, one at a time.
          contentResolver.delete(item,null,null)
        }
      }
    } catch (e: Exception) {
      // Any exception from any branch ends here as a short toast; nothing is rethrown or returned
      // to the caller.
      Toast.makeText(context, "1 Error: ${e.message}", Toast.LENGTH_SHORT).show()
    }
  }

  /**
   * Single-URI form of deleteFileListByUri, with the same version branches and the same toast on
   * any exception.
   */
  fun deleteFileByUri(uri: Uri) {
   try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
        val deleteRequest = MediaStore.createDeleteRequest(contentResolver, listOf(uri))
        ActivityCompat.startIntentSenderForResult(context.currentActivity!!,deleteRequest.intentSender, 322, null, 0, 0, 0, null)
      } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
      {
        val file = uri.toFile()
        file.delete()
      } else {
        contentResolver.delete(uri,null,null)
      }
   } catch (e: Exception) {
     Toast.makeText(context, "1 Error: ${e.message}", Toast.LENGTH_SHORT).show()
   }
  }

}
