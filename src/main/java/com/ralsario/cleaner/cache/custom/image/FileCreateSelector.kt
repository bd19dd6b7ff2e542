/*
 * Treats two files as a match when their modification times are at most deltaTime milliseconds
 * apart and their sizes at most deltaSize bytes apart. weight ranks a file by its modification
 * time.
 */
package com.ralsario.cleaner.cache.custom.image

import android.util.Log
import java.io.File
import kotlin.math.abs

class FileCreateSelector(val deltaTime: Long = 10000, val deltaSize: Long = 5120000) : Selector<File> {
    override fun weight(value: File): Long {
        return value.lastModified()
    }

    override fun compare(first: File, second: File): Boolean {
        val diffTime = abs(first.lastModified() - second.lastModified())
        val diffSize = abs(first.length() - second.length())
        Log.d(FileCreateSelector::class.java.simpleName, "Diff time is $diffTime Diff size is $diffSize")
        // Both bounds are inclusive, so files exactly 10000 ms and 5120000 bytes apart still
        // match.
        return diffTime <= deltaTime && diffSize <= deltaSize
    }
}
