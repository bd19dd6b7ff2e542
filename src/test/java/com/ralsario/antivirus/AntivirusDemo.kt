package com.ralsario.antivirus

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import com.ralsavo.sd3prj.security.sdk.api.APIService
import com.ralsavo.sd3prj.security.sdk.api.CasServer
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Test-side setup for the antivirus example and tests: the stand-in cloud scanner, pointed to by
 * APIService's setting, and packages and downloaded APKs for it to judge.
 */
object AntivirusDemo {
    /**
     * The two dex strings differ only in their trailing text, so their SHA-1s differ and a server
     * told only BAD_DEX's hash flags only that one.
     */
    const val BAD_DEX = "dex\n035\u0000 known malware"
    const val CLEAN_DEX = "dex\n035\u0000 plain app"

    /**
     * Gives the digest as lowercase hex, 40 characters for SHA-1.
     */
    fun sha1(bytes: ByteArray) = MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }

    /** Starts the stand-in scanner knowing [badHashes] as malware and points the app at it. */
    fun startServer(vararg badHashes: String): CasServer =
        CasServer(badHashes.toList()).start().also { System.setProperty(APIService.URL_PROPERTY, it.url) }

    /** An APK-shaped zip whose classes.dex holds [dex]. */
    fun writeApk(file: File, dex: String): File {
        // Creates parent folders, so nested names such as "nested/bad.apk" work.
        file.parentFile!!.mkdirs()
        // use closes the stream, which writes out the end of the zip; without it the file would be
        // incomplete.
        ZipOutputStream(file.outputStream()).use { it.putNextEntry(ZipEntry("classes.dex")); it.write(dex.toByteArray()) }
        return file
    }

    /** Installs [packageName] from an APK holding [dex], last updated at [updated]. */
    fun install(context: Context, packageName: String, dex: String, updated: Long = 1): File {
        // Installed APKs are written under filesDir/apps, one file per package name.
        val apk = writeApk(File(context.filesDir, "apps/$packageName.apk"), dex)
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            // lastUpdateTime lets a test reinstall a package as updated, for example with updated
            // = 2.
            lastUpdateTime = updated
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                sourceDir = apk.absolutePath
                publicSourceDir = apk.absolutePath
            }
        })
        return apk
    }

    /** Writes [name] under Downloads: an APK of [packageName] holding [dex]. */
    fun download(context: Context, name: String, packageName: String, dex: String): File {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = writeApk(File(downloads, name), dex)
        // Registers archive info for the path, so a package lookup on the downloaded file finds
        // packageName.
        shadowOf(context.packageManager).setPackageArchiveInfo(file.absolutePath, PackageInfo().apply { this.packageName = packageName })
        return file
    }

    /** Everything the example needs for each AntivirusModule method to find one malware item. */
    fun prepare(context: Context): String {
        // The server knows only BAD_DEX's hash, so com.example.bad and bad.apk are the two that
        // get flagged.
        val server = startServer(sha1(BAD_DEX.toByteArray()))
        install(context, "com.example.bad", BAD_DEX)
        install(context, "com.example.clean", CLEAN_DEX)
        download(context, "bad.apk", "com.example.badfile", BAD_DEX)
        download(context, "clean.apk", "com.example.cleanfile", CLEAN_DEX)
        return "stand-in scanner at ${server.url} flags the dex SHA-1 of com.example.bad and Downloads/bad.apk; " +
            "com.example.clean and Downloads/clean.apk are clean"
    }
}
