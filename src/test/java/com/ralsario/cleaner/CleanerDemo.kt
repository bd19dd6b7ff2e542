package com.ralsario.cleaner

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Places the cleaner's example photos (real PNG/JPEG files) in the emulated external storage and
 * indexes the screenshots in a stand-in media provider; returns the DCIM folder.
 * DCIM/Screenshots: shot_new.png (BASE + 2 h), shot_old.png (BASE + 1 h);
 * DCIM/Camera: b.jpg (BASE + 2 s) and a.jpg (BASE), near-identical, and c.jpg (a day before BASE).
 */
object CleanerDemo {
    const val BASE = 1_700_000_000_000L

    fun prepare(app: Application): String {
        Robolectric.setupContentProvider(MediaIndex::class.java, MediaStore.AUTHORITY)
        MediaIndex.paths.clear()
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        image(File(dcim, "Screenshots/shot_old.png"), Color.WHITE, 0, BASE + 3_600_000, index = true)
        image(File(dcim, "Screenshots/shot_new.png"), Color.BLUE, 0, BASE + 7_200_000, index = true)
        image(File(dcim, "Camera/a.jpg"), Color.GREEN, 0, BASE)
        image(File(dcim, "Camera/b.jpg"), Color.GREEN, 1, BASE + 2_000)
        image(File(dcim, "Camera/c.jpg"), Color.RED, 0, BASE - 86_400_000)
        return dcim.path
    }

    /** A 64x48 picture of one colour with [dots] dots; [time] is its modification time. */
    private fun image(file: File, color: Color, dots: Int, time: Long, index: Boolean = false) {
        val picture = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply { this.color = color; fillRect(0, 0, 64, 48) }
        repeat(dots) { picture.setRGB(10 + it, 10, Color.BLACK.rgb) }
        file.parentFile!!.mkdirs()
        ImageIO.write(picture, file.extension.replace("jpg", "jpeg"), file)
        file.setLastModified(time)
        if (index) MediaIndex.paths += file.absolutePath
    }

    /** Stands in for the media provider: images by absolute path (_data = ?), _ID = place + 1. */
    class MediaIndex : ContentProvider() {
        companion object { val paths = mutableListOf<String>() }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply {
                val id = paths.indexOf(args?.firstOrNull()) + 1
                if (selection?.trim() == "${MediaStore.Images.Media.DATA}=?" && id > 0) addRow(arrayOf(id))
            }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
