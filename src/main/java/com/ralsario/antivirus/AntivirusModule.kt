/*
 * Exposes the antivirus scans to React Native JavaScript as methods that return promises. Each
 * scan launches a coroutine on the shared IO scope, calls the Antivirus instance, turns the
 * returned items into bridge maps and resolves the promise with an array. Scans that take a
 * progress callback forward each (label, progress, total) triple as a
 * "checkInstalledApplicationsCallback" device event, so JS should subscribe before it calls them.
 * scanAvFilesList reverses the flow: it rebuilds AvScanFile objects from maps shaped like the
 * output of getParsedApplications and hands them back for scanning.
 */
package com.ralsario.antivirus

import android.os.Handler
import android.os.Looper

import com.ralsavo.sd3prj.security.sdk.core.AvScanFile
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The module's bridge methods can be called concurrently from JS, and their scans may then overlap
 * on different IO threads.
 */
class AntivirusModule(val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {


  private val TAG = "AntivirusModule";

  /**
   * Scans run on the IO dispatcher, so they stay off the JS and UI threads. This scope is
   * cancelled when the React context goes (invalidate), so no scan outlives it.
   */
  private val myScope = CoroutineScope(Dispatchers.IO);
  /**
   * One Antivirus instance is shared by every scan, so overlapping calls use it at the same time.
   */
  val antivirus = Antivirus();
  /**
   * JS finds the module under this exact string in NativeModules, so it must match the name used
   * on the JS side.
   */
  override fun getName(): String {
    return "AntivirusModule"
  }

  /**
   * Cancelling before the superclass teardown stops pending scans. A coroutine cancelled before
   * its resolve call leaves its promise unsettled.
   */
  override fun invalidate() {
    myScope.cancel()
    super.invalidate()
  }
  @ReactMethod
  fun checkDownloadsForViruses(promise: Promise) {
    // launch returns at once, so the bridge thread is not held while the scan runs. The promise is
    // resolved later from an IO thread.
    myScope.launch{
      // Only results flagged as malware are added, so a clean scan resolves with an empty array
      // rather than null.
      val filesWithMalware = Arguments.createArray()

      val results = antivirus.tryToCheckApkFiles(reactContext);

      for (result in results)
      {
        // For example, three results where only the second has isMalware set produce an array
        // holding one map.
        if (result.isMalware) {
          // Create a new map for each file with its malware status
          val malwareFile = Arguments.createMap().apply {
            putString("fileName", result.avScanFile.fileName)
            putString("packageName", result.avScanFile.packageName)
            // Bridge maps have no long type, so the size travels as a double. It is exact up to
            // 2^53 bytes.
            putDouble("sizeBytes", result.avScanFile.size.toDouble())
            putString("path", result.avScanFile.path)
          }
          filesWithMalware.pushMap(malwareFile)
        }
      }
      // Resolve the promise with the constructed array
      promise.resolve(filesWithMalware)

    }
  }

  @ReactMethod
  fun checkInstalledApplications(promise: Promise) {
    // The emitter is fetched on the calling thread before launch, and the progress lambda captures
    // it.
    val eventEmitter = reactContext.getJSModule(RCTDeviceEventEmitter::class.java);
    myScope.launch {
      val filesWithMalware = Arguments.createArray()
      // The lambda runs once per progress report. For example, label "x", progress 3 and total 10
      // become the event {label: "x", progress: 3, total: 10}.
      val results = antivirus.checkInstalledApplications(reactContext) {label:String, progress:Int, total: Int
        ->
        val progressEvent = Arguments.createMap().apply {
          putString("label", label);
          putInt("progress", progress)
          putInt("total", total)
        };
        // getParsedApplications and scanAvFilesList emit the same event name, so a JS listener
        // cannot tell which scan sent a report except by its contents.
        eventEmitter.emit("checkInstalledApplicationsCallback", progressEvent);
      }
      for (result in results)
      {
        if (result.isMalware) {
          // Create a new map for each file with its malware status
          val malwareFile = Arguments.createMap().apply {
            putString("fileName", result.avScanFile.fileName)
            putString("packageName", result.avScanFile.packageName)
            putDouble("sizeBytes", result.avScanFile.size.toDouble())
            putString("path", result.avScanFile.path)
          }
          // Add each processed file map to the list
          filesWithMalware.pushMap(malwareFile)
        }
      }
      // Resolve the promise with the constructed array
      promise.resolve(filesWithMalware)
    }
  }

  /**
   * Works like checkInstalledApplications, but the launch is made from a new plain thread, and the
   * resolve is posted to the main looper. The thread only starts the coroutine and then ends,
   * while the scan itself still runs in the IO scope.
   */
  @ReactMethod
  fun checkInstalledApplicationsWorkerThread(promise: Promise) {
    val mainHandler = Handler(Looper.getMainLooper())
    Thread {
      val eventEmitter = reactContext.getJSModule(RCTDeviceEventEmitter::class.java);
      myScope.launch {
        val filesWithMalware = Arguments.createArray()
        val results = antivirus.checkInstalledApplications(reactContext) { label:String, progress:Int, total: Int
          ->
          val progressEvent = Arguments.createMap().apply {
            putString("label", label);
            putInt("progress", progress)
            putInt("total", total)
          };
          eventEmitter.emit("checkInstalledApplicationsCallback", progressEvent);
        }
        for (result in results)
        {
          if (result.isMalware) {
            // Create a new map for each file with its malware status
            val malwareFile = Arguments.createMap().apply {
              putString("fileName", result.avScanFile.fileName)
              putString("packageName", result.avScanFile.packageName)
              putDouble("sizeBytes", result.avScanFile.size.toDouble())
              putString("path", result.avScanFile.path)
            }
            // Add each processed file map to the list
            filesWithMalware.pushMap(malwareFile)
          }
        }

        // The handler moves the resolve call onto the main thread instead of the IO thread the
        // scan finished on.
        mainHandler.post {
          // Resolve the promise with the constructed array
          promise.resolve(filesWithMalware)
        }

      }
    }.start()
  }

  /**
   * Unlike the malware scans, this returns every parsed file with its full field set, unfiltered.
   * Its keys are the ones convertReadableArrayToAvScanFileList reads, so JS can pass the array
   * back to scanAvFilesList.
   */
  @ReactMethod
  fun getParsedApplications(promise: Promise) {
    val eventEmitter = reactContext.getJSModule(RCTDeviceEventEmitter::class.java);
    myScope.launch {
        val parsedFiles = Arguments.createArray()

        val avScanFiles = antivirus.getParsedApplications(reactContext) { label:String, progress:Int, total: Int
            ->
            val progressEvent = Arguments.createMap().apply {
                putString("label", label);
                putInt("progress", progress)
                putInt("total", total)
            };
            eventEmitter.emit("checkInstalledApplicationsCallback", progressEvent);
        }
        for (avScanFile in avScanFiles)
        {
            // Create a new map for each parsed file
          val parsedFile = Arguments.createMap().apply {
            putString("appName", avScanFile.appName)
            putString("dexSha1", avScanFile.dexSha1)
            putString("fileName", avScanFile.fileName)
            // The file can be passed back to scanAvFilesList only if this string is exactly FILE,
            // DOCUMENT_FILE or PACKAGE_INFO, the names convertStringToFileType accepts.
            putString("fileType", avScanFile.fileType.toString())
            putDouble("lastModified", avScanFile.lastModified.toDouble())
            putString("packageName", avScanFile.packageName)
            putString("path", avScanFile.path)
            putString("sha1", avScanFile.sha1)
            putString("sigSha1", avScanFile.sigSha1)
            putDouble("size", avScanFile.size.toDouble())
            putString("source", avScanFile.source)
            putString("version", avScanFile.version)
          }
          // Add each processed file map to the list
          parsedFiles.pushMap(parsedFile)
        }
        promise.resolve(parsedFiles)
    }
  }

  /**
   * React Native's NativeEventEmitter calls addListener and removeListeners on the module, so both
   * must exist. Events are emitted whether or not any listener is registered.
   */
  @ReactMethod
  fun removeListeners(count: Int) {
  }

  @ReactMethod
  fun addListener(eventName: String) {

  }

  /**
   * Unlike the scans, this runs directly on the calling bridge thread and resolves with null once
   * deleteFileByPath returns.
   */
  @ReactMethod
  fun deleteFileByPath(path: String, promise: Promise) {
    antivirus.deleteFileByPath(path);
    promise.resolve(null);
  }

  // Convert a String to FileType enum
  fun convertStringToFileType(fileType: String): AvScanFile.FileType {
    // Matching is exact and case-sensitive, so "file" throws IllegalArgumentException just as an
    // unknown name does.
    return when (fileType) {
      "FILE" -> AvScanFile.FileType.FILE
      "DOCUMENT_FILE" -> AvScanFile.FileType.DOCUMENT_FILE
      "PACKAGE_INFO" -> AvScanFile.FileType.PACKAGE_INFO
      else -> throw IllegalArgumentException("Unknown file type: $fileType")
    }
  }

  // Convert ReadableArray to a List of AvScanFile
  fun convertReadableArrayToAvScanFileList(readableArray: ReadableArray): List<AvScanFile> {
    val avScanFileList = mutableListOf<AvScanFile>()


    // fileType, fileName, packageName, appName, path and source must be non-null, or the !! throws
    // a NullPointerException. version, sha1, dexSha1 and sigSha1 may be null.
    for (i in 0 until readableArray.size()) {
      val fileMap = readableArray.getMap(i)
      val fileType = convertStringToFileType(fileMap.getString("fileType")!!)
      val fileName = fileMap.getString("fileName")!!
      val packageName = fileMap.getString("packageName")!!
      val appName = fileMap.getString("appName")!!
      val version = fileMap.getString("version")
      val path = fileMap.getString("path")!!
      val source = fileMap.getString("source")!!
      val sha1 = fileMap.getString("sha1")
      val dexSha1 = fileMap.getString("dexSha1")
      val sigSha1 = fileMap.getString("sigSha1")
      // JS numbers arrive as doubles, and toLong drops any fraction, so 1024.9 becomes 1024.
      val size = fileMap.getDouble("size").toLong()  // Converts size to long
      val lastModified = fileMap.getDouble("lastModified").toLong()  // Converts lastModified to long

      avScanFileList.add(
        AvScanFile(fileType, fileName, packageName, appName, version,
          path, source, sha1, dexSha1, sigSha1, size, lastModified)
      )
    }




    return avScanFileList;
  }

  @ReactMethod
  fun scanAvFilesList(fileArray: ReadableArray, promise: Promise) {
    // Conversion happens synchronously before launch, so a malformed entry stops the call before
    // any scan starts or any progress event is sent.
    val avScanFiles = convertReadableArrayToAvScanFileList(fileArray)
    val eventEmitter = reactContext.getJSModule(RCTDeviceEventEmitter::class.java);
    myScope.launch {
      val filesWithMalware = Arguments.createArray()

      // parseApplications scans the rebuilt list, and its results are filtered to malware the same
      // way as in the other scans.
      val results = antivirus.parseApplications(reactContext, avScanFiles) { label:String, progress:Int, total: Int
          ->
        val progressEvent = Arguments.createMap().apply {
          putString("label", label);
          putInt("progress", progress)
          putInt("total", total)
        };
        eventEmitter.emit("checkInstalledApplicationsCallback", progressEvent);
      }
      for (result in results)
      {
        if (result.isMalware) {
          // Create a new map for each file with its malware status
          val malwareFile = Arguments.createMap().apply {
            putString("fileName", result.avScanFile.fileName)
            putString("packageName", result.avScanFile.packageName)
            putDouble("sizeBytes", result.avScanFile.size.toDouble())
            putString("path", result.avScanFile.path)
          }
          filesWithMalware.pushMap(malwareFile)
        }
      }
      // Resolve the promise with the constructed array
      promise.resolve(filesWithMalware)

    }
  }

}
