/*
 * Finds screenshot images under the public DCIM folder and turns each into a DownloadedFile,
 * sending progress events to the JavaScript side as it goes. getAllImages starts the scan in
 * findScreenshots. That method picks DCIM subfolders named as a screenshot variant, walks them for
 * image files and passes each to fileToDownloadedFile. fileToDownloadedFile looks up the file's
 * MediaStore content URI through getContentUri and decodes the image. deleteFiles in the companion
 * removes paths without needing an instance.
 */
package com.ralsario.cleaner.cache.custom.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import com.ralsario.downloadsmanager.DownloadedFile
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

class ScreenshotCleaner(val reactContext: ReactApplicationContext) {
  val TAG: String = ScreenshotCleaner::class.java.simpleName
  private val externalDirectory = Environment.getExternalStoragePublicDirectory(
    Environment.DIRECTORY_PICTURES
  )

  private val selector = FileCreateSelector()

  companion object {
    // Only paths that exist are deleted, and the Boolean result of delete is not checked. An empty
    // list does nothing.
    fun deleteFiles(files: List<String>) {
      files.map {
        File(it)
      }.filter {
        it.exists()
      }.forEach { it.delete() }
    }
  }

  /**
   * Blocks until the whole walk is done. It returns files in folder order, with each folder's
   * files newest first.
   */
  private fun findScreenshots(): List<DownloadedFile> {
    val dcimDirectory = Environment.getExternalStoragePublicDirectory(
      Environment.DIRECTORY_DCIM
    )
    val foundFiles = mutableListOf<DownloadedFile>()

    // Access the JavaScript context to send events
    val eventEmitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
    // With no DCIM directory, the result is an empty list and no progress event is sent.
    if (dcimDirectory.exists() && dcimDirectory.isDirectory) {
      // listFiles() is null when the folder can't be read: then there is nothing to go through
      val subDirectories = dcimDirectory.listFiles().orEmpty()

      var totalScreenshots = 0;
      var processed = 0

      // Go through the subfolders
      for (subDirectory in subDirectories) {
        // check to see if the subdirectory is named one of the following
        // - screenshots
        // - screenshot
        // - Screenshots
        // - Screenshot

        val subDirectoryName = subDirectory.name
        // matches needs the whole name, so only these four spellings pass; a name such as
        // SCREENSHOTS or Screenshots_old is skipped.
        val pattern = Regex("(screenshot)|(Screenshot)|(screenshots)|(Screenshots)")
        // Tested against File.extension, which has no dot, e.g. png. The match is case-sensitive,
        // so a file ending in .PNG is not picked up.
        val imgPattern = Regex("(.*png$)|(.*jpg$)|(.*jpeg$)|(.*gif$)")
        if (pattern.matches(subDirectoryName)) {
          println("I found the directory")

          // walkTopDown also enters nested folders. Hidden files are dropped, and sorting by
          // lastModified puts the newest first.
          val listOfFiles = subDirectory
            .walkTopDown()
            .filter { it.isFile && !it.isHidden && it.extension.matches(imgPattern) }
            .sortedByDescending { it.lastModified() }.toList()

          // The total grows folder by folder, so it is the count seen so far. With folders of 3
          // and 2 images, events carry total 3 for process 1 to 3, then total 5 for process 4 and
          // 5.
          totalScreenshots += listOfFiles.size
          listOfFiles.forEach { file ->
            processed += 1
            // A fresh map is built for each event, as a map handed to emit is consumed by the
            // bridge.
            val params = Arguments.createMap().apply {
              putInt("total", totalScreenshots)
              putInt("process", processed)
            }
            eventEmitter.emit("screenshotProgress", params)
            // Each file costs a MediaStore query and a full image decode before it is added.
            foundFiles.add(fileToDownloadedFile(file))
          }
        }
      }
    } else {
      println("Directory not found.")
    }

    return foundFiles
  }

  private fun getContentUri(file: File): Uri {
    val filePath = file.absolutePath
    val contentResolver: ContentResolver = reactContext.contentResolver

    val projection = arrayOf(MediaStore.Images.Media._ID)

    // Looks up the row whose DATA path equals the absolute path. use closes the cursor and also
    // copes with a null one.
    contentResolver.query(
      MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
      projection,
      MediaStore.Images.Media.DATA + "=? ",
      arrayOf(filePath),
      null
    ).use { cursor ->
      if (cursor != null && cursor.moveToFirst()) {
        val idColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
        if (idColumnIndex != -1) {
          val id = cursor.getInt(idColumnIndex)
          return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
        }
      }
    }

    // Reached when no row matches or the _ID column is missing.
    return Uri.EMPTY
  }

  fun getAllImages(): List<DownloadedFile> {
    return findScreenshots()
  }

  private fun bitmapToBase64(bitmap: Bitmap): String {
    val outputStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    val imageBytes = outputStream.toByteArray()
    // DEFAULT breaks the output into lines of 76 characters.
    return Base64.encodeToString(imageBytes, Base64.DEFAULT)
  }

  private fun fileToDownloadedFile(file: File): DownloadedFile {
    val name = file.name
    val size = file.length()
    val timestamp = file.lastModified()
    val uri = getContentUri(file)
    val filePath = file.absolutePath

    // Read the image bounds first
    val options = BitmapFactory.Options()
    // This pass only fills outWidth and outHeight and returns null, without allocating pixels.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(file.path, options)

    // Must be reset, or the next decode would again return null.
    options.inJustDecodeBounds = false

    // Get the Bitmap; null for a file that doesn't decode, which is listed all the same
    val bitmap = BitmapFactory.decodeFile(file.path, options)
    bitmap?.let { bitmapToBase64(it) }

    return DownloadedFile(name, size, Date(timestamp), uri, filePath)
  }
}
