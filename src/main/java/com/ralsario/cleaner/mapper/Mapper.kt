/*
 * Converts between React Native bridge arrays and Kotlin values. It turns a string array into a
 * list, and turns groups of Photo into an array of arrays of maps that keeps the group order.
 */
package com.ralsario.cleaner.mapper

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableArray
import com.hypercleaner.cleaner.cache.custom.image.Photo

object Mapper {

  /**
   * Through the toList extension, null entries come back as empty strings.
   */
  fun readableToStringList(readableArray: ReadableArray): List<String> {
    return readableArray.toList()
  }

  fun photoModelToRn(list: List<List<Photo>>): WritableArray {
    val finalArray = Arguments.createArray()

    for (subList in list) {
      val array = Arguments.createArray()
      for (photo in subList) {
        val map = Arguments.createMap().apply {
          putString("path", photo.path)
          putString("uri", photo.uri.toString())
          putBoolean("fake", photo.fake)
          // Bridge maps carry numbers as doubles, so a size above 2^53 bytes loses precision.
          putDouble("size", photo.size.toDouble())
        }
        array.pushMap(map)
      }
      finalArray.pushArray(array)
    }
    return finalArray
  }
}
