/*
 * Exposes the three checks to JavaScript as one native module, and each method resolves its
 * promise with the Boolean result or rejects it with the IOException raised.
 */
package com.ralsario.connectivityChecker

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.IOException

class ConnectivityCheckerModule internal constructor(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

  override fun getName(): String {
    // JavaScript looks the module up by this name, so changing it breaks every caller.
    return "ConnectivityChecker"
  }

  @ReactMethod
  fun checkConnection(promise: Promise) {
    try {
      promise.resolve(ConnectivityChecker.hasInternetConnection(reactApplicationContext))
    } catch (e: IOException) {
      promise.reject(e)
    }
  }
  @ReactMethod
  fun checkSSL(promise: Promise) {
    try {
      promise.resolve(ConnectivityChecker.hasSecureConnection(reactApplicationContext))
    } catch (e: IOException) {
      promise.reject(e)
    }
  }
  @ReactMethod
  fun checkDNS(promise: Promise) {
    try {
      // The connect attempt blocks the calling thread for up to its three-second timeout before
      // the promise settles.
      promise.resolve(ConnectivityChecker.hasSecureDNS())
    } catch (e: IOException) {
      promise.reject(e)
    }
  }
}
