/*
 * Reads an Android system property by running the getprop binary in a child process and returning
 * the first line it prints. The result is exposed to JavaScript as a synchronous call.
 * readDebugProperty only forwards to readSystemProperty, and closeQuietly keeps stream cleanup
 * from throwing out of the finally block.
 */
package com.ralsario.debugpropreader

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader

class DebugPropReaderModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  val reactContext: ReactApplicationContext

  init {
    this.reactContext = reactContext
  }
  private val TAG = "DebugPropReaderModule"

  fun readSystemProperty(name: String): String? {
    var line: String? = null
    var inputStreamReader: InputStreamReader? = null
    var bufferedReader: BufferedReader? = null
    var process: Process? = null
    try {
      process = Runtime.getRuntime()
        .exec(arrayOf("/system/bin/getprop", name))
      inputStreamReader = InputStreamReader(process.inputStream)
      bufferedReader = BufferedReader(inputStreamReader)
      // Only the first output line is kept; if the process prints nothing, readLine returns null
      // and so does the method, and an IOException from exec also leaves line null.
      line = bufferedReader.readLine()
    } catch (e: IOException) {

    } finally {
      closeQuietly(inputStreamReader)
      closeQuietly(bufferedReader)
      // Ends the process if it still runs and closes its other streams
      process?.destroy()
    }
    return line
  }

  fun closeQuietly(closeable: Closeable?) {
    if (closeable == null) {
      return
    }
    try {
      closeable.close()
    } catch (ignored: IOException) {
      // Ignore
    }
  }

  /**
   * Blocking synchronous means the JavaScript caller waits until getprop has run and its output
   * has been read.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  fun readDebugProperty(propertyName: String): String? {
    return readSystemProperty(propertyName)
  }

  override fun getName(): String {
    return "DebugPropReaderModule"
  }
}
