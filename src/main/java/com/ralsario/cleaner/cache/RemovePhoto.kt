package com.ralsario.cleaner.cache

import com.hypercleaner.cleaner.cache.custom.image.ImageCleaner
import java.util.concurrent.Callable

class RemovePhoto(private val images: List<String>) : Callable<Boolean> {
    /**
     * Returns true once deleteFiles returns; any exception reaches Future.get as an
     * ExecutionException.
     */
    override fun call(): Boolean {
        ImageCleaner.deleteFiles(images)
        return true
    }
}
