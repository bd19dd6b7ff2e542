/*
 * analysis runs the whole scan on the caller's thread. First, folders() picks the root folders by
 * mode. analysis then walks those folders, keeps recent image files, sorts them by the selector's
 * weight and splits the sorted run into groups of consecutive matches. Each photo reaches the
 * listener twice: once while scanning, flagged fake when it is not first in its group so far, and
 * again inside its finished group. The selector is the only state that outlives a call.
 */
package com.hypercleaner.cleaner.cache.custom.image

import android.net.Uri
import android.os.Environment
import com.facebook.react.bridge.ReactContext
import com.ralsario.cleaner.cache.custom.image.FileCreateSelector
import java.io.File

/**
 * Finds groups of similar photos among the images in DCIM and Pictures (mode "screenshots": only
 * DCIM's screenshot folders) modified after extraDuplicatesLaterThan (ms since epoch). Photos are
 * taken newest first, and one joins the group of the photo before it when FileCreateSelector(deltaTime,
 * deltaSize) matches the two. A group is reported when it holds at least extraDuplicates extra
 * copies (one at least); its newest photo is the one to keep, the others are marked fake.
 */
class ImageCleaner(
    private val mode: String,
    private val extraDuplicates: Int,
    private val extraDuplicatesLaterThan: Long,
    deltaTime: Long,
    deltaSize: Long,
    context: ReactContext
) {
    /**
     * Supplies both the sort key (weight) and the neighbour test (compare) that analysis uses.
     */
    private val selector = FileCreateSelector(deltaTime, deltaSize)

    companion object {
        // The same folder and extension rules as ScreenshotCleaner.
        private val SCREENSHOTS = Regex("[sS]creenshots?")
        // Used with matches(), so the whole extension must match and case counts: "jpg" passes,
        // "JPG" and "webp" are skipped.
        private val IMAGE = Regex("png|jpg|jpeg|gif")
    }

    fun analysis(listener: IAnalysisListener) {
        try {
            // Every folder is walked recursively. The time filter is strict, so a file modified
            // exactly at extraDuplicatesLaterThan is left out.
            val files = folders().flatMap { folder ->
                folder.walkTopDown().filter { it.isFile && !it.isHidden && it.extension.matches(IMAGE) }.toList()
            }.filter { it.lastModified() > extraDuplicatesLaterThan }.sortedByDescending { selector.weight(it) }

            // Only neighbours are compared. In weight order A, B, C, if B matches A and C matches
            // B but not A, all three share one group; a file that does not match its predecessor
            // opens a new group.
            val groups = mutableListOf<MutableList<File>>()
            files.forEachIndexed { i, file ->
                if (i > 0 && selector.compare(files[i - 1], file)) groups.last().add(file) else groups.add(mutableListOf(file))
                // groups.last() exists here because the first file always opens a group. Integer
                // percent over 3 files gives 33, 66, 100. An empty list never enters the loop, so
                // there is no division by zero.
                listener.onScanning(photo(file, groups.last().size > 1), (i + 1) * 100 / files.size)
            }
            // A group of n photos holds n-1 extra copies, so with extraDuplicates 2 only groups of
            // 3 or more pass; 0 and 1 both let groups of 2 pass. Index 0, the first in weight
            // order, is the one not marked fake.
            listener.onFinished(groups.filter { it.size > maxOf(extraDuplicates, 1) }.map { group ->
                group.mapIndexed { i, file -> photo(file, i > 0) }
            })
        } catch (e: Exception) {
            listener.onError(e)
        }
    }

    private fun folders(): List<File> {
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // In screenshots mode only direct children of DCIM whose whole name matches are scanned. A
        // null from listFiles becomes an empty list, and so an empty result.
        return if (mode == "screenshots") dcim.listFiles()?.filter { it.name.matches(SCREENSHOTS) }.orEmpty()
        else listOf(dcim, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
    }

    /**
     * file.length() is read at this moment, so the size is the one seen during the scan.
     */
    private fun photo(file: File, fake: Boolean) = Photo(Uri.fromFile(file), file.absolutePath, file.length(), fake)
}
