/*
 * Builds AvScanFile records for installed packages, APK files on disk and storage-framework
 * documents, and keeps them in one process-wide map that is persisted as JSON in shared
 * preferences. Each parse overload first looks the record up by its path key and returns the
 * cached record when size and last-modified time still match. Otherwise it gathers package
 * metadata, SHA-1 digests of the file and of its dex content, and the SHA-1 of the first signing
 * certificate, then stores the new record through addFile. New records reach preferences only when
 * commit is called, so callers call it after a batch of parses.
 */
package com.ralsavo.sd3prj.security.sdk.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.jar.JarFile

class AvScanFileFactory {
    /**
     * Keys are the absolute file path for installed packages and files, and the URI string for
     * documents. The constructor replaces this map with the stored one, and every parse overload
     * reads and writes it without locking.
     */
    private var scanCache = LinkedTreeMap<String, AvScanFile>()
    private var sharedPreferences: SharedPreferences
    /**
     * Only addFile sets this, and nothing here clears it, so after the first addition every commit
     * writes the whole map again.
     */
    private var isChanged = false

    /**
     * Gson's default for a Map target is LinkedTreeMap, which the cast depends on. A missing or
     * empty stored string leaves the map empty.
     */
    private constructor(context: Context) {
        sharedPreferences = context.getSharedPreferences("Lionic", Context.MODE_PRIVATE)
        val cacheString = sharedPreferences.getString("ScanCache", null)
        if (scanCache.isEmpty() && !TextUtils.isEmpty(cacheString)) {
            val type = object : TypeToken<Map<String, AvScanFile>>() {}.type
            scanCache = Gson().fromJson<Map<String, AvScanFile>>(cacheString, type) as LinkedTreeMap<String, AvScanFile>
        }
    }

    companion object {
        @Volatile
        private var cachedInstance: AvScanFileFactory? = null

        /**
         * Double-checked locking: the volatile field is read without the lock, then checked again
         * inside it, so only one instance is built. Only the context passed to the first call is
         * used to open preferences.
         */
        fun getInstance(context: Context) =
            cachedInstance ?: synchronized(this) {
                cachedInstance ?: AvScanFileFactory(context).also { cachedInstance = it }
            }
    }

    /**
     * apply() writes asynchronously, so the stored JSON may lag briefly behind this call.
     */
    fun commit() {
        if (isChanged) {
            val text = Gson().toJson(scanCache)
            if (!TextUtils.isEmpty(text))
                sharedPreferences.edit().putString("ScanCache", text).apply()
        }
    }

    /**
     * An existing entry with the same path is overwritten, which is how a stale record is replaced
     * after its size or time changes.
     */
    private fun addFile(avScanFile: AvScanFile?) {
        if (avScanFile != null) {
            scanCache[avScanFile.path] = avScanFile
            isChanged = true
        } else {
            throw NullPointerException("AvScanFile is null")
        }
    }

    /**
     * The key is publicSourceDir. Example: a cached record with size 1000 and time T is returned
     * unchanged if the APK is still 1000 bytes with time T; any difference causes a full rehash.
     */
    fun parse(context: Context, packageInfo: PackageInfo?): AvScanFile? {
        if (packageInfo == null) return null

        val file = File(packageInfo.applicationInfo!!.publicSourceDir)
        val fileType = AvScanFile.FileType.PACKAGE_INFO
        val name = file.name
        val packageName = packageInfo.packageName
        val versionName = packageInfo.versionName
        val path = file.absolutePath
        val size = file.length()
        val lastModified = file.lastModified()
        if (scanCache.containsKey(path)) {
            val cachedFile = scanCache[path]
            if (null != cachedFile && cachedFile.size == size && cachedFile.lastModified == lastModified)
                return cachedFile
        }

        var applicationName: String? = null
        var source: String? = null
        var sha1: String? = null
        var dexSha1: String? = null
        var certificateSha1: String? = null

        val packageManager = context.packageManager
        if (null != packageManager) {
            // The label comes only from the package manager, so without one applicationName stays
            // null and no record is built.
            applicationName = packageManager.getApplicationLabel(packageInfo.applicationInfo!!).toString()
            source = packageManager.getInstallerPackageName(packageName)
            if (TextUtils.isEmpty(source)) {
                // A missing installer falls back to "System" when FLAG_SYSTEM is set, otherwise
                // "Other". The masked value equals FLAG_SYSTEM only for system apps.
                source = if (ApplicationInfo.FLAG_SYSTEM == packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) "System" else "Other"
            }

            sha1 = AvScanUtil.getSha1Value(File(path))
            dexSha1 = AvScanUtil.getDexSha1Value(File(path))

            try {
                // Signatures are fetched again from the installed package, whatever flags the
                // caller used for packageInfo. If the package is gone by now, certificateSha1
                // stays null and the record is still built.
                val signatures = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                if (!signatures.isNullOrEmpty())
                    certificateSha1 = AvScanUtil.getSha1Value(signatures[0].toByteArray())
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("LIONIC_SDK", String.format("Parsing failed: %s is not found.", path))
            }
        }

        var avScanFile: AvScanFile? = null
        // source is assigned in the same packageManager branch as applicationName, so it is set
        // whenever this check passes.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(applicationName) && !TextUtils.isEmpty(path)) {
            avScanFile = AvScanFile(fileType, name, packageName, applicationName!!, versionName, path,
                source!!, sha1, dexSha1, certificateSha1, size, lastModified)
            addFile(avScanFile)
        } else {
            Log.e("LIONIC_SDK", String.format("Parsing incompletely: %s.", path))
        }
        return avScanFile
    }

    /**
     * Records from plain files always get the source "Download", and the package name also serves
     * as the application name, because no label is resolved for an archive.
     */
    fun parse(context: Context, file: File?): AvScanFile? {
        if (file == null || !file.exists() || !file.canRead()) return null

        val fileType = AvScanFile.FileType.FILE
        val name = file.name
        val path = file.absolutePath
        val size = file.length()
        val lastModified = file.lastModified()
        if (scanCache.containsKey(path)) {
            val cachedFile = scanCache[path]
            if (null != cachedFile && cachedFile.size == size && cachedFile.lastModified == lastModified)
                return cachedFile
        }

        var packageName: String? = null
        var applicationName: String? = null
        var versionName: String? = null
        var sha1: String? = null
        var dexSha1: String? = null
        var certificateSha1: String? = null

        val packageManager = context.packageManager
        // A file that is not a parseable APK gives null here, so packageName stays null and the
        // method returns null after the jar attempt.
        val packageInfo = if (null != packageManager) packageManager.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES) else null
        if (packageInfo != null) {
            packageName = packageInfo.packageName
            applicationName = packageInfo.packageName
            versionName = packageInfo.versionName

            sha1 = AvScanUtil.getSha1Value(File(path))
            dexSha1 = AvScanUtil.getDexSha1Value(File(path))
            val signatures = packageInfo.signatures
            if (!signatures.isNullOrEmpty())
                certificateSha1 = AvScanUtil.getSha1Value(signatures[0].toByteArray())
        }

        // Certificates of a jar entry are only available once the entry has been read completely
        if (TextUtils.isEmpty(certificateSha1)) {
            // Reused for every read, because the bytes themselves are thrown away.
            val buffer = ByteArray(4096)
            try {
                // Closing the jar also closes the entry's stream, when reading it fails
                JarFile(file).use { jarFile ->
                    val jarEntry = jarFile.getJarEntry("AndroidManifest.xml")
                    val manifestStream = jarFile.getInputStream(jarEntry)
                    while (manifestStream.read(buffer) > 0);
                    manifestStream.close()
                    // certificates is null for an unsigned entry. Only the first certificate is
                    // hashed.
                    jarEntry.certificates?.let {
                        certificateSha1 = AvScanUtil.getSha1Value(it[0].encoded)
                    }
                }
            } catch (e: Exception) {
                Log.e("LIONIC_SDK", String.format("Parsing failed: %s.", path))
            }
        }

        var avScanFile: AvScanFile? = null
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(applicationName) && !TextUtils.isEmpty(path)) {
            avScanFile = AvScanFile(fileType, name, packageName!!, applicationName!!, versionName, path,
                "Download", sha1, dexSha1, certificateSha1, size, lastModified)
            addFile(avScanFile)
        } else {
            Log.e("LIONIC_SDK", String.format("Parsing incompletely: %s.", path))
        }
        return avScanFile
    }

    /**
     * The key is the URI string. A document with no name fails the final check and gives null.
     */
    fun parse(context: Context, documentFile: DocumentFile?): AvScanFile? {
        if (documentFile == null || !documentFile.exists() || !documentFile.canRead()) return null

        val fileType = AvScanFile.FileType.DOCUMENT_FILE
        val name = documentFile.name
        val path = documentFile.uri.toString()
        val size = documentFile.length()
        val lastModified = documentFile.lastModified()
        if (scanCache.containsKey(path)) {
            val cachedFile = scanCache[path]
            if (null != cachedFile && cachedFile.size == size && cachedFile.lastModified == lastModified)
                return cachedFile
        }

        var packageName: String? = null
        var applicationName: String? = null
        var versionName: String? = null
        var sha1: String? = null
        var dexSha1: String? = null
        var certificateSha1: String? = null

        var descriptor: ParcelFileDescriptor? = null
        try {
            // Set when any stage fails to find the document, and it skips every later stage.
            var isFileNotFound = false
            try {
                descriptor = context.contentResolver.openFileDescriptor(documentFile.uri, "r")
            } catch (e: FileNotFoundException) {
                isFileNotFound = true
            }
            if (!isFileNotFound && null != descriptor) {
                try {
                    val fd = descriptor.fd
                    val packageManager = context.packageManager
                    var packageInfo: PackageInfo? = null
                    if (null != packageManager) {
                        // The descriptor path lets the package manager read the document without
                        // copying it. descriptor must stay open until this call, which is why it is
                        // closed only in the finally block.
                        packageInfo = packageManager.getPackageArchiveInfo("/proc/self/fd/$fd", PackageManager.GET_SIGNATURES)
                        // Fall back to a temporary copy when the descriptor path cannot be parsed
                        if (null == packageInfo) {
                            // A single fixed name in the cache directory, so each fallback
                            // overwrites the previous copy.
                            val tempFile = File(context.cacheDir, "Temp.apk")
                            val tempFileOutputStream = FileOutputStream(tempFile)
                            context.contentResolver.openInputStream(documentFile.uri)?.let {
                                // copyFile closes both streams itself.
                                copyFile(it, tempFileOutputStream)
                                if (tempFile.exists())
                                    packageInfo = packageManager.getPackageArchiveInfo(tempFile.absolutePath, PackageManager.GET_SIGNATURES)
                            }
                        }
                    }

                    // As for plain files, the package name doubles as the application name.
                    packageInfo?.let {
                        packageName = it.packageName
                        applicationName = it.packageName
                        versionName = it.versionName
                        val signatures = it.signatures
                        if (!signatures.isNullOrEmpty())
                            certificateSha1 = AvScanUtil.getSha1Value(signatures[0].toByteArray())
                    }
                } catch (e: FileNotFoundException) {
                    isFileNotFound = true
                }

                if (!isFileNotFound) {
                    try {
                        // Hashing opens the document again through its URI rather than reusing
                        // descriptor.
                        sha1 = AvScanUtil.getSha1Value(context, DocumentFile.fromSingleUri(context, Uri.parse(path))!!)
                        // Unlike the SHA-1 call above, this passes a nullable DocumentFile.
                        dexSha1 = AvScanUtil.getDexSha1Value(context, DocumentFile.fromSingleUri(context, Uri.parse(path)))
                    } catch (e: FileNotFoundException) {
                        isFileNotFound = true
                    }
                }
            }
            if (isFileNotFound)
                Log.e("LIONIC_SDK", String.format("Parsing failed: %s is not found.", path))
        } finally {
            // Runs even when a stage throws something other than FileNotFoundException, so the
            // descriptor never outlives this method.
            descriptor?.close()
        }

        var avScanFile: AvScanFile? = null
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(applicationName) && !TextUtils.isEmpty(path)) {
            // name is checked above with TextUtils.isEmpty, so the forced unwrap only runs for a
            // non-empty name.
            avScanFile = AvScanFile(fileType, name!!, packageName!!, applicationName!!, versionName, path,
                "Download", sha1, dexSha1, certificateSha1, size, lastModified)
            addFile(avScanFile)
        } else {
            Log.e("LIONIC_SDK", String.format("Parsing incompletely: %s.", path))
        }
        return avScanFile
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then flushes and closes the destination
     * before the source. An IOException is printed rather than rethrown, so the caller may get a
     * partial copy and learns this only when archive parsing fails.
     */
    private fun copyFile(source: InputStream?, destination: OutputStream?) {
        if (null == source) {
            throw NullPointerException("Source is null")
        }
        if (null == destination) {
            throw NullPointerException("Destination is null")
        }

        try {
            val bytes = ByteArray(1024)
            var count: Int
            while (source.read(bytes).also { count = it } != -1) {
                destination.write(bytes, 0, count)
            }
            destination.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                destination.close()
                source.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
