/*
 * Wraps ScreenshotCleaner.deleteFiles as a Callable for an executor, yielding true whenever
 * deletion returns without throwing.
 */
package com.ralsario.cleaner.cache

import com.ralsario.cleaner.cache.custom.image.ScreenshotCleaner
import java.util.concurrent.Callable

class RemovePhoto(private val images: List<String>) : Callable<Boolean> {
    override fun call(): Boolean {
        ScreenshotCleaner.deleteFiles(images)
        return true
    }
}
