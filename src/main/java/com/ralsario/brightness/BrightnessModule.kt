/*
 * Exposes the screen brightness setting to React Native JavaScript through a promise.
 * getBrightness reads the raw system value through the current activity's content resolver. It
 * scales that value against the fixed maximum from getMaxBrightness and resolves a map with the
 * raw level, the percentage and the maximum.
 */
package com.ralsario.brightness

import android.content.Context
import android.provider.Settings
import android.view.WindowManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class BrightnessModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val deviceBrightnessKey = "device_brightness"

    override fun getName(): String {
        return "BrightnessModule"
    }

    /**
     * Returns 255 as the scale for the brightness setting, whatever the display.
     */
    private fun getMaxBrightness(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay
        return 255
    }

    @ReactMethod
    fun getBrightness(promise: Promise) {
        try {
            // With no attached activity the promise is rejected with NO_ACTIVITY instead.
            currentActivity?.let { activity ->
                val maxBrightness = getMaxBrightness(reactContext)
                val brightnessLevel =
                    Settings.System.getInt(
                        activity.contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS
                    )
                // Integer division truncates: a level of 128 gives 12800 / 255 = 50.
                val brightnessPercentage = (brightnessLevel * 100) / maxBrightness

                val result = Arguments.createMap().apply {
                    putInt("brightness", brightnessLevel)
                    putInt("brightnessPercentage", brightnessPercentage)
                    putInt("maxBrightness", maxBrightness)
                }
                promise.resolve(result)
            } ?: promise.reject("NO_ACTIVITY", "Activity is null.")
        } catch (e: Exception) {
            // Any failure, such as a missing brightness setting, rejects with ERROR and the
            // exception message.
            promise.reject("ERROR", "Error while getting brightness: ${e.message}")
        }
    }
}
