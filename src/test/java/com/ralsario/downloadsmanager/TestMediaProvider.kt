/*
 * Serves the media authority in Robolectric from one SQLite table created in onCreate, so the code
 * under test and the demos share the same rows. Every query, insert and delete first passes the
 * uri through where. That step rejects unknown collections, so insert fails on a bad uri before
 * writing anything. call answers only create_delete_request, wrapping the given clip data in an
 * immutable PendingIntent, and update always throws.
 */
package com.ralsario.downloadsmanager

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowContentResolver

/**
 * Test-side stand-in for the device's media provider (authority "media"), which the host lacks.
 * The files are one table in an in-memory database on Android's own SQLite. Each collection is a
 * view of that table: downloads are the files under Download/, images/video/audio go by MIME type,
 * file is all of them; a trailing id picks one row. The caller's projection, selection, arguments
 * and order go to SQLite as given. A delete request is a PendingIntent carrying the URIs in its
 * clip data, for the confirmation screen the system would show.
 */
class TestMediaProvider : ContentProvider() {
    companion object {
        /** Installs the provider as "media" (in place of Robolectric's own) unless it is there already, so demos share its rows. */
        fun setUp() {
            // Checking first means a second setUp keeps the rows already inserted rather than
            // installing a fresh, empty provider.
            if (ShadowContentResolver.getProvider(MediaStore.AUTHORITY_URI) !is TestMediaProvider)
                Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        }
    }

    /**
     * Used as the PendingIntent request code. Intent equality ignores clip data, so equal codes
     * would hand back an earlier request's PendingIntent.
     */
    private var requests = 0 // each request its own PendingIntent
    /**
     * A null path gives an in-memory database that lives as long as the provider.
     */
    private val db = SQLiteDatabase.create(null)

    override fun onCreate(): Boolean {
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, " +
            "_size INTEGER, date_added INTEGER, mime_type TEXT, _data TEXT, relative_path TEXT)")
        return true
    }

    /** The WHERE clause of [uri]'s rows and the caller's selection, with their arguments in order. */
    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String, Array<String>> {
        // Starting with "1" keeps the AND join valid when no other clause is added.
        val clauses = mutableListOf("1")
        val values = mutableListOf<String>()
        when (val collection = uri.pathSegments.getOrNull(1)) {
            "downloads" -> { clauses += "relative_path LIKE ?"; values += "Download/%" }
            "images", "video", "audio" -> { clauses += "mime_type LIKE ?"; values += collection.removeSuffix("s") + "/%" }
            "file" -> {}
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
        // A numeric last segment selects one row. A uri that ends with the collection name adds
        // nothing here.
        uri.lastPathSegment?.toLongOrNull()?.let { clauses += "_id = ?"; values += "$it" }
        // The caller's selection is bracketed so its ORs stay inside the AND, and its arguments
        // follow ours in ? order. Arguments without a selection are dropped.
        selection?.let { clauses += "($it)"; values += args.orEmpty() }
        return clauses.joinToString(" AND ") to values.toTypedArray()
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val (where, values) = where(uri, selection, args)
        return db.query("files", projection, where, values, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        where(uri, null, null)
        // insertOrThrow throws rather than returning -1. The new id is appended to the caller's
        // uri, e.g. .../file becomes .../file/3.
        return ContentUris.withAppendedId(uri, db.insertOrThrow("files", null, values))
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val (where, values) = where(uri, selection, args)
        // Returns the number of rows removed, which is 0 when nothing matches.
        return db.delete("files", where, values)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int =
        throw UnsupportedOperationException("no update here")

    override fun getType(uri: Uri): String? = null

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_delete_request") return null
        // extras must carry clip_data, or the !! throws.
        val intent = Intent(method).apply { clipData = extras!!.getParcelable("clip_data", ClipData::class.java) }
        return Bundle().apply { putParcelable("result", PendingIntent.getActivity(context, ++requests, intent, PendingIntent.FLAG_IMMUTABLE)) }
    }
}
