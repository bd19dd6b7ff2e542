/*
 * Computes SHA-1 digests of byte arrays, files and documents, streaming the input through an 8 KiB
 * buffer so that large files are never loaded whole. The dex variants first walk the input as a
 * ZIP and hash only its classes.dex entry.
 */
package com.ralsavo.sd3prj.security.sdk.core

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * SHA-1 hashes as lowercase hex. Unreadable input gives null, except that a document that cannot
 * be opened throws FileNotFoundException, which the parser reports.
 */
object AvScanUtil {
    private const val DEX_ENTRY = "classes.dex"

    fun getSha1Value(bytes: ByteArray): String? = hex(MessageDigest.getInstance("SHA-1").digest(bytes))

    fun getSha1Value(file: File): String? = try {
        file.inputStream().use { sha1(it) }
    } catch (e: IOException) {
        null
    }

    fun getSha1Value(context: Context, documentFile: DocumentFile): String? =
        open(context, documentFile).use { sha1(it) }

    /** SHA-1 of the APK's classes.dex entry; null when the file is no APK or has no dex. */
    fun getDexSha1Value(file: File): String? = try {
        file.inputStream().use { dexSha1(it) }
    } catch (e: IOException) {
        null
    }

    fun getDexSha1Value(context: Context, documentFile: DocumentFile?): String? {
        if (documentFile == null) return null
        return open(context, documentFile).use { dexSha1(it) }
    }

    private fun open(context: Context, documentFile: DocumentFile): InputStream =
        context.contentResolver.openInputStream(documentFile.uri) ?: throw FileNotFoundException(documentFile.uri.toString())

    private fun dexSha1(input: InputStream): String? = try {
        val zip = ZipInputStream(input)
        // Entries are read one by one until one is named exactly classes.dex. Reading from the
        // ZipInputStream then yields only that entry's bytes, so the hash covers the dex and
        // nothing else. Input that is not a ZIP gives no entry, and so null.
        generateSequence { zip.nextEntry }.firstOrNull { it.name == DEX_ENTRY }?.let { sha1(zip) }
    } catch (e: IOException) {
        null
    }

    private fun sha1(input: InputStream): String {
        val digest = MessageDigest.getInstance("SHA-1")
        val buffer = ByteArray(8192)
        var count: Int
        while (input.read(buffer).also { count = it } != -1) digest.update(buffer, 0, count)
        return hex(digest.digest())
    }

    /**
     * Each byte becomes two lowercase digits, negative bytes included: 10 gives "0a" and -1 gives
     * "ff", so a 20-byte digest yields 40 characters.
     */
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
}
