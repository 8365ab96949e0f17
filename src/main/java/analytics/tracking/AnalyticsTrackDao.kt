package analytics.tracking

import com.ixsafen.fenrinex.analytics.AnalyticsTrackLocal

/**
 * Storage contract for analytics_track. Every call runs on Room's executor and suspends until
 * it is done.
 */
abstract class AnalyticsTrackDao {
    abstract suspend fun countTracks(): Int

    abstract suspend fun deleteTracks(list: List<Long>)

    abstract suspend fun insertTracks(vararg analyticsTrackLocalArr: AnalyticsTrackLocal): LongArray

    abstract suspend fun queryTracks(i: Int): List<AnalyticsTrackLocal>
}
