/*
 * Connects photo-cleaning work to React Native promises. getScreenshots lists screenshot images on
 * the calling thread as JavaScript maps. removePhotos hands a RemovePhoto task to a one-thread
 * executor and blocks until it finishes. getSamePhotos launches an ImageCleaner analysis on the
 * IO-dispatched scope, and the analysis listener settles the promise.
 */
package com.ralsario.cleaner.cache

import android.util.Log
import com.ralsario.cleaner.cache.custom.image.ScreenshotCleaner
import com.ralsario.cleaner.mapper.Mapper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.hypercleaner.cleaner.cache.custom.image.IAnalysisListener
import com.hypercleaner.cleaner.cache.custom.image.ImageCleaner
import com.hypercleaner.cleaner.cache.custom.image.Photo
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CleanerManager(
    private val context: ReactContext
) {

    private val exceptionHandler = CoroutineExceptionHandler { _, error ->
        error.printStackTrace()
        Log.d("Exception", "$error")
    }

    /**
     * getSamePhotos passes coroutine failures here for logging before rejecting its promise.
     */
    private val exeptionHandler = CoroutineExceptionHandler { _, error ->
        error.printStackTrace()
        Log.d("Exeption", "$error")
    }

    /**
     * With a plain Job, a launched coroutine that fails cancels this Job, and coroutines launched
     * later on the same scope are cancelled at once.
     */
    private val scope =
        CoroutineScope(
            Job() + Dispatchers.IO
        )

    fun getScreenshots(promise: Promise) {
        val screenshots =
            ScreenshotCleaner(context as ReactApplicationContext).getAllImages()
        val jsArray: WritableArray = Arguments.createArray()
        screenshots.forEach {
            val map: WritableMap = Arguments.createMap().apply {
                putString("name", it.name)
                // Sent as a double because the bridge map has no long type.
                putDouble("sizeBytes", it.size.toDouble())
                // Converts milliseconds to whole seconds, so 5999 ms becomes 5.
                putInt("dateAdded", (it.dateAdded.time / 1000).toInt())
                putString("uri", it.uri.toString())
            }
            jsArray.pushMap(map)
        }
        promise.resolve(jsArray)
    }

    fun removePhotos(images: List<String>, promise: Promise) {
        // Each call creates its own executor.
        val executor = Executors.newSingleThreadExecutor()
        val future = executor.submit(RemovePhoto(images))
        try {
            // future.get() blocks the caller until deletion ends, so the promise is settled before
            // removePhotos returns. It resolves with true.
            promise.resolve(future.get())
        } catch (e: ExecutionException) {
            e.printStackTrace()
            promise.reject(e)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            promise.reject(e)
        }
        // Shutting down lets the executor's thread end once its only task is done.
        executor.shutdown()
    }

    fun getSamePhotos(
        mode: String,
        extraDuplicates: Int,
        extraDuplicatesLaterThan: Long,
        deltaTime: Long,
        deltaSize: Long,
        promise: Promise
    ) {

        // The listener settles the promise, resolving with grouped photos or rejecting with the
        // analysis error; an error that ends the coroutine rejects it too.
        scope.launch(CoroutineExceptionHandler { coroutineContext, error ->
            exeptionHandler.handleException(coroutineContext, error)
            promise.reject(error)
        }) {
            ImageCleaner(
                mode,
                extraDuplicates,
                extraDuplicatesLaterThan,
                deltaTime,
                deltaSize,
                context
            ).analysis(object : IAnalysisListener {
                override fun onFinished(data: List<List<Photo>>) {
                    promise.resolve(Mapper.photoModelToRn(data))
                }

                override fun onError(error: Throwable) {
                    promise.reject(error)
                }

                // Progress updates are not forwarded to JavaScript.
                override fun onScanning(data: Photo, percent: Int) {}
            })
        }
    }

}
