/*
 * Builds the photo set on disk that the cleaner tests scan. prepare installs the shared media
 * provider first, then writes five solid-colour images with fixed modification times set relative
 * to BASE, and returns the DCIM path that tests build file paths from. image draws, encodes and
 * timestamps each file. It adds a media row only when given an Application, and prepare passes one
 * for the two screenshots alone, so the camera photos exist on disk but have no media rows.
 */
package com.ralsario.cleaner

import android.app.Application
import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import com.ralsario.downloadsmanager.TestMediaProvider
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Places the cleaner's example photos (real PNG/JPEG files) in the emulated external storage and
 * indexes the screenshots (_data, mime_type) in the test-side media provider [TestMediaProvider],
 * set up if not yet; returns the DCIM folder.
 * DCIM/Screenshots: shot_new.png (BASE + 2 h), shot_old.png (BASE + 1 h);
 * DCIM/Camera: b.jpg (BASE + 2 s) and a.jpg (BASE), near-identical, and c.jpg (a day before BASE).
 */
object CleanerDemo {
    /**
     * Reference time in milliseconds, the unit File.setLastModified takes. Every time in prepare
     * is an offset from it, and tests divide by 1000 to get seconds.
     */
    const val BASE = 1_700_000_000_000L

    fun prepare(app: Application): String {
        // This must run before the inserts in image so they reach TestMediaProvider. Calling it
        // again keeps rows already there.
        TestMediaProvider.setUp()
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // shot_old is written first, so it gets row id 1 and shot_new gets id 2, which the
        // screenshot test expects.
        image(File(dcim, "Screenshots/shot_old.png"), Color.WHITE, 0, BASE + 3_600_000, app)
        image(File(dcim, "Screenshots/shot_new.png"), Color.BLUE, 0, BASE + 7_200_000, app)
        // a.jpg and b.jpg share a colour and differ by one black pixel and two seconds. c.jpg
        // differs in colour and is a day older.
        image(File(dcim, "Camera/a.jpg"), Color.GREEN, 0, BASE)
        image(File(dcim, "Camera/b.jpg"), Color.GREEN, 1, BASE + 2_000)
        image(File(dcim, "Camera/c.jpg"), Color.RED, 0, BASE - 86_400_000)
        return dcim.path
    }

    /** A 64x48 picture of one colour with [dots] dots; [time] is its modification time; indexed in [indexIn]'s media provider if given. */
    private fun image(file: File, color: Color, dots: Int, time: Long, indexIn: Application? = null) {
        val picture = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply { this.color = color; fillRect(0, 0, 64, 48) }
        // Draws dots black pixels along y = 10 starting at x = 10. With dots = 1, only pixel (10,
        // 10) differs.
        repeat(dots) { picture.setRGB(10 + it, 10, Color.BLACK.rgb) }
        file.parentFile!!.mkdirs()
        // ImageIO knows the format as jpeg, so the jpg extension is mapped to it, while png passes
        // through unchanged.
        ImageIO.write(picture, file.extension.replace("jpg", "jpeg"), file)
        // This is set after writing, because the write itself would change the modification time.
        file.setLastModified(time)
        // The row holds only the path and "image/" plus the extension, e.g. image/png for the
        // screenshots.
        indexIn?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DATA, file.absolutePath)
            put(MediaStore.Images.Media.MIME_TYPE, "image/" + file.extension)
        })
    }
}
