/*
 * Implements Room's open helper directly. createAllTables makes the two analytics tables and the
 * viewed-videos table, and dropAllTables removes all three. onOpen keeps the connection, ensures
 * the viewed-videos table exists, then sets up change tracking. VERSION and IDENTITY go to
 * RoomOpenHelper, which compares IDENTITY with the hash stored in the database file.
 */
package com.ixsafen.fenrinex.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import analytics.tracking.AnalyticsDoNotTrackDao
import analytics.tracking.AnalyticsTrackDao
import analytics.tracking.AnalyticsTrackDaoImpl
import analytics.tracking.DoNotTrackDaoImpl
import com.ixsafen.fenrinex.features.videos.models.local.VideosViewedDao

/**
 * The implementation that Room's builder looks up for [BlazeDatabase] (what Room's annotation
 * processor writes): the schema and the DAOs of the first commit.
 */
@Suppress("ClassName")
class BlazeDatabase_Impl : BlazeDatabase() {
    /**
     * Each DAO is built on its first access and then kept. All three are built on this database.
     */
    override val analyticsTrackDao: AnalyticsTrackDao by lazy { AnalyticsTrackDaoImpl(this) }
    override val analyticsDoNotTrackDao: AnalyticsDoNotTrackDao by lazy { DoNotTrackDaoImpl(this) }
    override val videosViewedDao: VideosViewedDao by lazy { VideosViewedDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Both analytics tables share one schema: an autoincrement id, a required request
                // text, a nullable response and a required type.
                TABLES.forEach { table ->
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `$table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`request` TEXT NOT NULL, `response` TEXT, `type` TEXT NOT NULL)",
                    )
                }
                db.execSQL(VideosViewedDao.CREATE_TABLE)
            }

            // The viewed-videos table is dropped too, so a destructive reset loses watched history
            // as well as pending events.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
                db.execSQL("DROP TABLE IF EXISTS `${VideosViewedDao.TABLE}`")
            }

            // There are no rows to seed when the file is first created.
            override fun onCreate(db: SupportSQLiteDatabase) = Unit

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Room's base class reads mDatabase as the open connection, so it is set before
                // anything else here uses the database.
                mDatabase = db
                // A store made before the viewed-videos table gets it here.
                db.execSQL(VideosViewedDao.CREATE_TABLE)
                // The tracker is set up last, after every table it might touch exists.
                internalInitInvalidationTracker(db)
            }
        }, IDENTITY, IDENTITY)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build(),
        )
    }

    /**
     * Only the two analytics tables are tracked, so writes to the viewed-videos table notify no
     * observer.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, *TABLES)

    /**
     * Deletes every row of all three tables and keeps the tables themselves.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        (TABLES + VideosViewedDao.TABLE).forEach { db.execSQL("DELETE FROM `$it`") }
    }

    private companion object {
        const val VERSION = 1
        const val IDENTITY = "blaze_database_1"
        /**
         * Adding an analytics table here gives it the shared schema, tracking, dropping and
         * clearing together.
         */
        val TABLES = arrayOf("analytics_track", "analytics_do_not_track")
    }
}
