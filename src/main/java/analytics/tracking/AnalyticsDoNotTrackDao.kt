/*
 * Declares suspending calls that count, insert, query and delete do-not-track analytics records;
 * deletion takes a list of Long keys.
 */
package analytics.tracking

import com.ixsafen.fenrinex.analytics.AnalyticsDoNotTrackLocal

/**
 * Same contract as AnalyticsTrackDao, but for analytics_do_not_track.
 */
abstract class AnalyticsDoNotTrackDao {
    abstract suspend fun countDoNotTrack(): Int

    abstract suspend fun deleteDoNotTrack(list: List<Long>)

    /**
     * Takes any number of records in one call.
     */
    abstract suspend fun insertDoNotTrack(vararg analyticsDoNotTrackLocalArr: AnalyticsDoNotTrackLocal): LongArray

    abstract suspend fun queryDoNotTrack(i: Int): List<AnalyticsDoNotTrackLocal>
}
