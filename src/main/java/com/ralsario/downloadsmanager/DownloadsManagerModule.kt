/*
 * Exposes download listing and deletion to JavaScript through the React Native bridge. Each bridge
 * method looks up the device event emitter and builds a fresh DownloadsManager for that call; the
 * listing methods also build a Utils to turn the result into map lists for the Promise. The delete
 * methods return nothing to JavaScript. addListener and removeListeners do nothing but must exist
 * for the JS event emitter.
 */
package com.ralsario.downloadsmanager

import android.net.Uri
import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.modules.core.DeviceEventManagerModule

class DownloadsManagerModule(val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  private val TAG = "DownloadsManagerModule"

  @ReactMethod
  @Deprecated(message = "working only with MANAGE_EXTERNAL_STORAGE")
  fun getDownloadedFiles(minSizeBytes: Int, promise: Promise) {
    val emitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
    val downloadsManager = DownloadsManager(reactContext, emitter)
    val utils = Utils(reactContext, emitter)
    Log.d(TAG, "listBigDownloads()")
    val files = downloadsManager.getDownloadedFiles(minSizeBytes = minSizeBytes.toLong())
    promise.resolve(utils.downloadsFileListToWritableMapList(files))
  }

  @ReactMethod
  fun getDownloadedFilesWorkerThread(minSizeBytes: Int, tag: String, promise: Promise) {
    Log.d(TAG, "listBigDownloads()")
    val emitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
    val downloadsManager = DownloadsManager(reactContext, emitter)
    val utils = Utils(reactContext, emitter)
    // The promise settles only when DownloadsManager invokes the callback. tag is forwarded
    // unchanged, so any string JS sends reaches the manager.
    downloadsManager.getDownloadedFilesWorkerThread(
      minSizeBytes = minSizeBytes.toLong(),
      tag = tag,
      callback = { downloadedFiles ->
        promise.resolve(utils.downloadsFileListToWritableMapList(downloadedFiles))
      }
    )
  }

  @ReactMethod
  fun deleteFileByUri(uriString: String) {
    val emitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
    val downloadsManager = DownloadsManager(reactContext, emitter)
    val uri: Uri = Uri.parse(uriString)
    downloadsManager.deleteFileByUri(uri)
  }

  @ReactMethod
  fun deleteFileListByUri(uriStrings: ReadableArray) {
    val emitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
    val downloadsManager = DownloadsManager(reactContext, emitter)
    val uriList = mutableListOf<Uri>();
    // URIs are parsed in array order and the list keeps that order, so deletions are requested in
    // the same order JS supplied them.
    for(i in 0 until uriStrings.size()){
      val uri: Uri = Uri.parse(uriStrings.getString(i))
      uriList.add(uri)
    }
    downloadsManager.deleteFileListByUri(uriList)
  }

  // Method to add listener for NativeEventEmitter
  @ReactMethod
  fun addListener(eventName: String) {
    // Keep: React Native requires this method to be implemented
  }

  /**
   * JavaScript finds this module under this name in NativeModules, so it must match the name the
   * JS side uses.
   */
  override fun getName() = "DownloadsManagerModule"

  // Method to remove listeners
  @ReactMethod
  fun removeListeners(count: Int?) {
    // Keep: React Native requires this method to handle removal of listeners
  }
}
