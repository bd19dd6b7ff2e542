/*
 * Tests the downloads module over the rows DownloadsDemo inserts, whose name-to-uri JSON is kept
 * in uris. Several branches depend on Build.VERSION.SDK_INT, so tests overwrite that static field
 * by reflection, and an @After hook writes back the value read at construction. scan clears events
 * and then runs the worker-thread listing with MIN_SIZE and a tag. progress flattens each event to
 * text such as "downloadsScanProgress Audio 0/2". remaining lists the display names still in the
 * files table.
 */
package com.ralsario.downloadsmanager

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.ralsario.testing.JsSide
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadsManagerModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val js = JsSide(app)
    private val uris = JSONObject(DownloadsDemo.prepare(app))
    /**
     * Read before any test changes it, so restoreSdk can put back the real level.
     */
    private val sdk = Build.VERSION.SDK_INT

    /**
     * Runs even after a failed assertion, so a lowered SDK level never carries over to later
     * tests.
     */
    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    private fun setSdk(level: Int) = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", level)

    @Suppress("UNCHECKED_CAST")
    private fun files(outcome: JsSide.Outcome) = JsSide.plain(outcome.value) as List<Map<String, Any?>>

    private fun scan(tag: String): List<Any?> {
        js.events.clear()
        // Clearing first means progress and percent checks see only this scan's events.
        return files(js.call("DownloadsManagerModule", "getDownloadedFilesWorkerThread", "[${DownloadsDemo.MIN_SIZE}, \"$tag\"]").await()).map { it["name"] }
    }

    /**
     * completed and total arrive from the bridge as Double and are cut to Int for the text.
     */
    private fun progress() = js.events.map { e -> (e.body as Map<*, *>).let { "${e.name} ${it["type"]} ${(it["completed"] as Double).toInt()}/${(it["total"] as Double).toInt()}" } }

    /**
     * Queries the files collection, so rows of every folder and type come back in table order.
     */
    private fun remaining() = app.contentResolver.query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun getDownloadedFilesListsDownloadsAtOrAboveTheSizeNewestFirst() {
        val files = files(js.call("DownloadsManagerModule", "getDownloadedFiles", "[${DownloadsDemo.MIN_SIZE}]").await())
        // Only Download/ rows with size >= 1000 qualify, newest first by date_added: 300, 200,
        // 100. small, tiny and beep fall below the limit, and the screenshots lie outside
        // Download/.
        assertEquals(listOf("screenshot_saved.png", "clip.mp4", "song.mp3"), files.map { it["name"] })
        val id = Uri.parse(uris.getString("song.mp3")).lastPathSegment
        // The row comes back under the downloads collection with the same id, and dateAdded is in
        // milliseconds, so 100 s becomes 100000.
        assertEquals(mapOf("name" to "song.mp3", "size" to 1000.0, "dateAdded" to 100000.0,
            "uri" to "content://media/external/downloads/$id", "path" to File(Environment.getExternalStorageDirectory(), "Download/song.mp3").path), files[2])
    }

    @Test
    fun workerThreadAllGivesAudioVideoImagesOfDownloadsWithProgress() {
        // Order follows the type sequence audio, video, images, not date.
        assertEquals(listOf("song.mp3", "clip.mp4", "screenshot_saved.png"), scan("all"))
        // Each type counts both of its Download/ rows regardless of size, giving 0/2, 1/2 and 2/2,
        // followed by one End event.
        assertEquals(listOf("Audio", "Video", "Images").flatMap { t -> (0..2).map { "downloadsScanProgress $t $it/2" } } +
            "downloadsScanProgress End 1/1", progress())
    }

    @Test
    fun workerThreadTagsPickCollectionsOnSdk33Up() {
        // This tag returns only Screenshot_1.png. screenshot_saved.png in Download/ is not
        // included, and Screenshot_2.png is under MIN_SIZE.
        assertEquals(listOf("Screenshot_1.png"), scan("images"))
        // Progress is sent once per type and whole percent: 150 more rows still give 0..100%.
        repeat(150) { DownloadsDemo.insert(app, "v$it.mp4", "video/mp4", 1, 0, "Download/") }
        // The 150 one-byte videos are below MIN_SIZE, so only clip.mp4 is listed, but all 152
        // video rows count toward progress.
        assertEquals(listOf("clip.mp4"), scan("video"))
        // With 152 rows, each whole percent from 0 to 100 is sent once, then the End event adds a
        // final 100.
        assertEquals((0..100).map { it.toDouble() } + 100.0, js.events.map { (it.body as Map<*, *>)["percent"] })
        // No rows match documents, so the only event sent is End.
        assertEquals(listOf<Any?>(), scan("documents"))
        assertEquals(listOf("downloadsScanProgress End 1/1"), progress())
    }

    @Test
    fun workerThreadBelow33FiltersDownloadsByTag() {
        // S_V2 is level 32, just below 33.
        setSdk(Build.VERSION_CODES.S_V2)
        assertEquals(listOf("screenshot_saved.png", "clip.mp4", "song.mp3"), scan("all"))
        // The first event counts 6, which is all Download/ rows, not a per-type count.
        assertEquals("downloadsScanProgress Audio 0/6", progress().first())
        // On this level the images tag keeps screenshot_saved.png, the Download/ image at or above
        // MIN_SIZE.
        assertEquals(listOf("screenshot_saved.png"), scan("images"))
        assertEquals(listOf("clip.mp4"), scan("video"))
        assertEquals(listOf<Any?>(), scan("documents"))
    }

    @Test
    fun deleteOnSdk30UpStartsTheSystemRequestFromTheCurrentActivity() {
        // With no current activity, the call shows a toast with a count and the error message
        // instead of starting the request.
        js.call("DownloadsManagerModule", "deleteFileByUri", "[\"${uris.getString("clip.mp4")}\"]")
        assertEquals("1 Error: null", ShadowToast.getTextOfLatestToast())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Makes the activity current, so the next call can start the system delete request from
        // it.
        js.resume(activity)
        js.call("DownloadsManagerModule", "deleteFileListByUri", "[[\"${uris.getString("clip.mp4")}\", \"${uris.getString("song.mp3")}\"]]")
        val request = shadowOf(activity).lastIntentSenderRequest
        assertEquals(322, request.requestCode)
        val clip = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent.clipData!!
        assertEquals(listOf(uris.getString("clip.mp4"), uris.getString("song.mp3")), (0 until clip.itemCount).map { clip.getItemAt(it).uri.toString() })
        // Rows go only after the user allows, so all 8 remain.
        assertEquals(8, remaining().size)
    }

    @Test
    fun deleteOnSdk29DeletesTheFiles() {
        // Q is level 29.
        setSdk(Build.VERSION_CODES.Q)
        val clip = File(Environment.getExternalStorageDirectory(), "Download/clip.mp4")
        val song = File(Environment.getExternalStorageDirectory(), "Download/song.mp3")
        js.call("DownloadsManagerModule", "deleteFileByUri", "[\"${Uri.fromFile(clip)}\"]")
        assertFalse(clip.exists())
        js.call("DownloadsManagerModule", "deleteFileListByUri", "[[\"${uris.getString("beep.mp3")}\", \"${Uri.fromFile(song)}\"]]")
        // beep.mp3's content uri fails with this message, and song.mp3 after it is not deleted.
        assertEquals("1 Error: Uri lacks 'file' scheme: ${uris.getString("beep.mp3")}", ShadowToast.getTextOfLatestToast())
        assertTrue(song.exists())
    }

    @Test
    fun deleteBelow29TheResolverDeletes() {
        // P is level 28.
        setSdk(Build.VERSION_CODES.P)
        js.call("DownloadsManagerModule", "deleteFileByUri", "[\"${uris.getString("clip.mp4")}\"]")
        js.call("DownloadsManagerModule", "deleteFileListByUri", "[[\"${uris.getString("song.mp3")}\", \"${uris.getString("beep.mp3")}\"]]")
        // The clip, song and beep rows are gone, and the rest keep insertion order.
        assertEquals(listOf("screenshot_saved.png", "small.png", "tiny.mp4", "Screenshot_1.png", "Screenshot_2.png"), remaining())
    }
}
