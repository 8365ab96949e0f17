/*
 * Reads and writes the viewed-videos table straight through the Room database's SQLite open
 * helper, with hand-written SQL. count gives how many rows a video id has; since videoId is the
 * primary key, that is 0 or 1. CREATE_TABLE is the table's schema, which the two queries' column
 * names must match.
 */
package com.ixsafen.fenrinex.features.videos.models.local

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase

/** The viewed-videos table of the SDK's store: one row per video watched to its end. */
internal class VideosViewedDao(private val database: RoomDatabase) {
    suspend fun count(videoId: String): Int =
        database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM `$TABLE` WHERE videoId = ?", arrayOf(videoId)).use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }

    suspend fun insert(video: VideoViewed) {
        val values = ContentValues().apply {
            put("videoId", video.videoId)
            put("isSynced", video.isSynced)
            put("lastViewedMs", video.lastViewedMs)
            put("isRead", video.isRead)
        }
        // CONFLICT_REPLACE makes a second insert for the same videoId overwrite the first row, so
        // count stays at 1.
        database.openHelper.writableDatabase.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    companion object {
        const val TABLE = "videos_viewed"
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `$TABLE` (`videoId` TEXT PRIMARY KEY NOT NULL, " +
            "`isSynced` INTEGER NOT NULL, `lastViewedMs` REAL NOT NULL, `isRead` INTEGER NOT NULL)"
    }
}
