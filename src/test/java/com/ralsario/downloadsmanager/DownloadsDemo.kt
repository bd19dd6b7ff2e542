/*
 * Seeds the shared media provider with downloads and screenshots, and plays the user's side of a
 * delete confirmation. prepare installs TestMediaProvider and calls insert once per file, so row
 * ids follow call order from 1 to 8. insert writes a zero-filled file of the given size plus a
 * files row pointing at it, and records name to returned uri. allow reads the clip data of the
 * last delete PendingIntent an activity started and deletes those rows through the resolver.
 */
package com.ralsario.downloadsmanager

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender
import java.io.File

/** Media for the tests and the README example: the test-side media provider with a few files. */
object DownloadsDemo {
    /** Each kind has one file in Download/ at or above this size and one below. */
    const val MIN_SIZE = 1000

    /**
     * Sets up [TestMediaProvider] (if not yet) and inserts: an image, a video and an audio file in
     * Download/ at or above [MIN_SIZE] and one of each below, plus two screenshots under
     * Pictures/Screenshots/; each is also written on disk at its path. Returns {name: uri} as JSON.
     */
    fun prepare(app: Application): String {
        TestMediaProvider.setUp()
        val inserted = JSONObject()
        // Sizes pair up around MIN_SIZE for each kind: 5000/10 for images, 4000/20 for video, and
        // exactly MIN_SIZE/30 for audio. All date_added values differ, so sort order is fixed.
        insert(app, "screenshot_saved.png", "image/png", 5000, 300, "Download/", inserted)
        insert(app, "small.png", "image/png", 10, 400, "Download/", inserted)
        insert(app, "clip.mp4", "video/mp4", 4000, 200, "Download/", inserted)
        insert(app, "tiny.mp4", "video/mp4", 20, 500, "Download/", inserted)
        insert(app, "song.mp3", "audio/mpeg", MIN_SIZE, 100, "Download/", inserted)
        insert(app, "beep.mp3", "audio/mpeg", 30, 600, "Download/", inserted)
        // These rows are outside Download/, so the downloads collection excludes them. Their
        // sizes, 6000 and 50, fall on both sides of the limit.
        insert(app, "Screenshot_1.png", "image/png", 6000, 700, "Pictures/Screenshots/", inserted)
        insert(app, "Screenshot_2.png", "image/png", 50, 800, "Pictures/Screenshots/", inserted)
        return inserted.toString()
    }

    /** A file of [size] bytes written in [folder] of the shared volume and its row, added at [added] (seconds). */
    fun insert(app: Application, name: String, mime: String, size: Int, added: Int, folder: String, into: JSONObject = JSONObject()) {
        // An absolute path under the emulated external storage. The same text goes into _data.
        val file = File(Environment.getExternalStorageDirectory(), "$folder$name")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(size))
        val uri = app.contentResolver.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.SIZE, size)
            put(MediaStore.MediaColumns.DATE_ADDED, added)
            put(MediaStore.MediaColumns.DATA, file.path)
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        })
        // into defaults to a fresh object, so a caller that passes none just drops the uri.
        into.put(name, uri.toString())
    }

    /**
     * The user allowing the delete request that [activity] last started: its files' rows are
     * deleted, as the system's confirmation screen does. Returns how many went.
     */
    fun allow(activity: Activity): Int {
        // Throws ClassCastException if the activity's last request was not started from a
        // PendingIntent.
        val sender = shadowOf(activity).lastIntentSenderRequest.intentSender as RoboIntentSender
        val clip = shadowOf(sender.pendingIntent).savedIntent.clipData!!
        // Sums the delete count for each uri. A uri with no row adds 0.
        return (0 until clip.itemCount).sumOf { activity.contentResolver.delete(clip.getItemAt(it).uri, null, null) }
    }
}
