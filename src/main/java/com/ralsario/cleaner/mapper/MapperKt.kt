/*
 * Copies a bridge array into a string list in index order, with null entries as empty strings.
 */
@file:JvmName("MapperKt")

package com.ralsario.cleaner.mapper

import com.facebook.react.bridge.ReadableArray

fun ReadableArray.toList(): List<String> {
  val listData = mutableListOf<String>()
  for (i in 0 until this.size()) listData.add(this.getString(i) ?: "")
  return listData
}
