package com.ralsario.downloadsmanager

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import org.sqlite.SQLiteDataSource

/**
 * Test-side stand-in for the device's media provider (authority "media"), which the host lacks.
 * The files are one table in an in-memory SQLite database (sqlite-jdbc: Android's own SQLite needs
 * Robolectric's native runtime, which not every host has). Each collection is a view of that
 * table: downloads are the files under Download/, images/video/audio go by MIME type, file is all
 * of them; a trailing id picks one row. The caller's projection, selection, arguments and order go
 * to SQLite as given. A delete request is a PendingIntent carrying the URIs in its clip data, for
 * the confirmation screen the system would show.
 */
class TestMediaProvider : ContentProvider() {
    private var requests = 0 // each request its own PendingIntent
    private val db = SQLiteDataSource().apply { url = "jdbc:sqlite::memory:" }.connection

    override fun onCreate(): Boolean {
        db.createStatement().execute("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, " +
            "_size INTEGER, date_added INTEGER, mime_type TEXT, _data TEXT, relative_path TEXT)")
        return true
    }

    /** The WHERE clause of [uri]'s rows and the caller's selection, with their arguments in order. */
    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String, List<String>> {
        val clauses = mutableListOf("1")
        val values = mutableListOf<String>()
        when (val collection = uri.pathSegments.getOrNull(1)) {
            "downloads" -> { clauses += "relative_path LIKE ?"; values += "Download/%" }
            "images", "video", "audio" -> { clauses += "mime_type LIKE ?"; values += collection.removeSuffix("s") + "/%" }
            "file" -> {}
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
        uri.lastPathSegment?.toLongOrNull()?.let { clauses += "_id = ?"; values += "$it" }
        selection?.let { clauses += "($it)"; values += args.orEmpty() }
        return clauses.joinToString(" AND ") to values
    }

    private fun statement(sql: String, args: List<String?>) =
        db.prepareStatement(sql).apply { args.forEachIndexed { i, arg -> setString(i + 1, arg) } }

    @Synchronized
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val (where, values) = where(uri, selection, args)
        val sql = "SELECT ${projection?.joinToString() ?: "*"} FROM files WHERE $where" + (sortOrder?.let { " ORDER BY $it" } ?: "")
        val rows = statement(sql, values).executeQuery()
        val cursor = MatrixCursor(Array(rows.metaData.columnCount) { rows.metaData.getColumnLabel(it + 1) })
        while (rows.next()) cursor.addRow(Array(cursor.columnCount) { rows.getObject(it + 1) })
        return cursor
    }

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        where(uri, null, null)
        val keys = values!!.keySet().toList()
        statement("INSERT INTO files (${keys.joinToString()}) VALUES (${keys.joinToString { "?" }})", keys.map { values.getAsString(it) }).executeUpdate()
        return ContentUris.withAppendedId(uri, db.createStatement().executeQuery("SELECT last_insert_rowid()").getLong(1))
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val (where, values) = where(uri, selection, args)
        return statement("DELETE FROM files WHERE $where", values).executeUpdate()
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        throw UnsupportedOperationException("no update here")

    override fun getType(uri: Uri): String? = null

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_delete_request") return null
        val intent = Intent(method).apply { clipData = extras!!.getParcelable("clip_data", ClipData::class.java) }
        return Bundle().apply { putParcelable("result", PendingIntent.getActivity(context, ++requests, intent, PendingIntent.FLAG_IMMUTABLE)) }
    }
}
