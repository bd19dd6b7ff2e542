/*
 * Drives the cleaner module through JsSide over the files CleanerDemo writes. Each test instance
 * gets a fresh application, bridge and photo set, and field order makes prepare run before any
 * call. JsSide.plain turns bridge values into plain lists and maps, so every number compares as a
 * Double. The tests cover screenshot listing with progress events, duplicate grouping and the
 * arguments that narrow it, rejection of a non-numeric argument, and deletion of paths.
 */
package com.ralsario.cleaner

import com.ralsario.cleaner.CleanerDemo.BASE
import com.ralsario.testing.JsSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBitmapFactory
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class CleanerModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val js = JsSide(app)
    private val dcim = CleanerDemo.prepare(app)

    /**
     * Builds the argument array text, quoting strings and writing numbers as they are: ("all", 1)
     * gives ["all",1].
     */
    private fun duplicates(vararg args: Any) =
        JsSide.plain(js.call("CleanerModule", "duplicatedPhotos", args.joinToString(",", "[", "]") { if (it is String) "\"$it\"" else "$it" }).await().value)

    @Test
    fun screenshotsListsScreenshotFoldersNewestFirst() {
        val shots = JsSide.plain(js.call("CleanerModule", "screenshots").await().value)
        // Rows are expected newest first. dateAdded is in seconds, e.g. (BASE + 7_200_000) / 1000,
        // and the uri id counts down from 2 because shot_old was inserted first.
        val expected = listOf("shot_new.png" to 7_200_000L, "shot_old.png" to 3_600_000L).mapIndexed { i, (name, after) ->
            mapOf("name" to name, "sizeBytes" to File("$dcim/Screenshots/$name").length().toDouble(),
                "dateAdded" to ((BASE + after) / 1000).toDouble(), "uri" to "content://media/external/images/media/${2 - i}")
        }
        assertEquals(expected, shots)
        // One progress event per screenshot, with process 1 and then 2, out of a total of 2.
        assertEquals(listOf(1, 2).map { JsSide.Event("screenshotProgress", mapOf("total" to 2.0, "process" to it.toDouble())) }, js.events)
    }

    @Test
    fun screenshotsListsAFileThatDoesNotDecodeToo() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // as on a device: a file that doesn't decode gives no bitmap
        // 100 bytes of one repeated value under a .png name, so the file does not decode as an
        // image. The test expects it listed anyway.
        File("$dcim/Screenshots/broken.png").writeBytes(ByteArray(100) { 7 })
        val shots = JsSide.plain(js.call("CleanerModule", "screenshots").await().value) as List<*>
        assertEquals(setOf("broken.png", "shot_new.png", "shot_old.png"), shots.map { (it as Map<*, *>)["name"] }.toSet())
    }

    @Test
    fun duplicatedPhotosGroupsTheTwoNearIdenticalPhotos() {
        // b.jpg comes first with fake false; a.jpg, the older of the pair, has fake true.
        val group = listOf("b.jpg" to false, "a.jpg" to true).map { (name, fake) ->
            val file = File("$dcim/Camera/$name")
            mapOf("path" to file.path, "uri" to "file://${file.path}", "fake" to fake, "size" to file.length().toDouble())
        }
        // The only group is the two camera photos two seconds apart. c.jpg, a day older and a
        // different colour, is left out.
        assertEquals(listOf(group), duplicates("all", 1, "0", "10000", "5120000"))
    }

    @Test
    fun duplicatedPhotosModeAndExtraDuplicatesNarrowTheScan() {
        // Each call changes one argument from the passing case: screenshots mode, extra count 2,
        // or a start time just after a.jpg's time. Each leaves no group.
        assertEquals(emptyList<Any>(), duplicates("screenshots", 1, "0", "10000", "5120000"))
        assertEquals(emptyList<Any>(), duplicates("all", 2, "0", "10000", "5120000"))
        assertEquals(emptyList<Any>(), duplicates("all", 1, "${BASE + 1000}", "10000", "5120000"))
    }

    @Test
    fun duplicatedPhotosRefusesANonNumericDeltaTime() {
        // This call is not awaited. The NumberFormatException from parsing "10s" is thrown at
        // once, wrapped in InvocationTargetException.
        val e = runCatching { js.call("CleanerModule", "duplicatedPhotos", """["all", 1, "0", "10s", "5120000"]""") }.exceptionOrNull()
        assertTrue((e as InvocationTargetException).cause is NumberFormatException)
    }

    @Test
    fun removePhotosDeletesTheFilesThatExist() {
        val a = File("$dcim/Camera/a.jpg")
        // gone.jpg never existed, and the outcome is still true, so a missing path does not fail
        // the call.
        val outcome = js.call("CleanerModule", "removePhotos", """[["${a.path}", "$dcim/Camera/gone.jpg"]]""").await()
        assertEquals(true, outcome.value)
        assertFalse(a.exists())
        // b.jpg was not in the list, so it stays.
        assertTrue(File("$dcim/Camera/b.jpg").exists())
    }
}
