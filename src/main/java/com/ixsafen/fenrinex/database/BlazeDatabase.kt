package com.ixsafen.fenrinex.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import analytics.tracking.AnalyticsDoNotTrackDao
import analytics.tracking.AnalyticsTrackDao
import com.ixsafen.fenrinex.features.videos.models.local.VideosViewedDao

/**
 * The SDK's local store (Room): the analytics events waiting to be sent, with and without the
 * user's ids, and the videos watched to their end. [init] opens it; [instance] is null before that.
 */
abstract class BlazeDatabase : RoomDatabase() {
    abstract val analyticsTrackDao: AnalyticsTrackDao
    abstract val analyticsDoNotTrackDao: AnalyticsDoNotTrackDao
    internal abstract val videosViewedDao: VideosViewedDao

    companion object {
        const val NAME = "blaze_database"

        @Volatile
        private var database: BlazeDatabase? = null

        @JvmStatic
        fun instance(): BlazeDatabase? = database

        @JvmStatic
        fun init(context: Context): BlazeDatabase =
            database ?: synchronized(this) {
                database ?: Room.databaseBuilder(context.applicationContext, BlazeDatabase::class.java, NAME)
                    .build()
                    .also { database = it }
            }
    }
}
