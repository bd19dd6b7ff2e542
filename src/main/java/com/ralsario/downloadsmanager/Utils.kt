/*
 * Each scanner owns one Utils. A scan resets it through the two setters, then calls
 * emitterProgress for each step. The conversion method turns the scan result into the array handed
 * back to JS.
 */
package com.ralsario.downloadsmanager

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Progress events and JS conversion for the scans. The saved type and percent are those of the last
 * progress event sent, so an event with the same type and whole percent is not sent again; a scan
 * resets them before its first event.
 */
class Utils(private val context: ReactContext, private val emitter: DeviceEventManagerModule.RCTDeviceEventEmitter) {

    private var savedType = ""
    private var savedPercent = 0

    fun setSavedType(type: String) {
        savedType = type
    }

    fun setSavedPercent(percent: Int) {
        savedPercent = percent
    }

    // A total of 0 counts as 0 percent.
    fun emitterProgress(eventName: String, type: String, total: Int, completed: Int) {
        // Integer division rounds down: with total 3, completed 0 to 3 gives 0, 33, 66, 100.
        val percent = if (total > 0) completed * 100 / total else 0
        // A new type always emits, even at the same percent, so a switch between scan types is
        // reported.
        if (type == savedType && percent == savedPercent) return
        savedType = type
        savedPercent = percent
        emitter.emit(eventName, Arguments.createMap().apply {
            putString("type", type)
            putInt("total", total)
            putInt("completed", completed)
            putInt("percent", percent)
        })
    }

    // Size and date (milliseconds) are sent as doubles, as JS numbers are.
    fun downloadsFileListToWritableMapList(files: List<DownloadedFile>): WritableArray {
        val array = Arguments.createArray()
        for (file in files) {
            array.pushMap(Arguments.createMap().apply {
                putString("name", file.name)
                // Conversion to double is exact up to 2^53, well above file sizes and millisecond
                // times.
                putDouble("size", file.size.toDouble())
                putDouble("dateAdded", file.dateAdded.time.toDouble())
                putString("uri", file.uri.toString())
                putString("path", file.path)
            })
        }
        return array
    }
}
