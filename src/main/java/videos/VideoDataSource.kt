/*
 * Declares how collectors load videos: getVideos returns a VideosPair resource, prepareVideos
 * delivers one through a callback, and hasDataSourceChanged compares the cached entry with a
 * request.
 */
package videos

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.shared.FenriNex
import errors.DataSourceException
import app.error.Resource
import wf.VideoEntry
import app.delegates.CollectorScope

internal interface VideoDataSource : CollectorScope
{
    suspend fun getVideos(dataSource: BlazeDataSourceType, entryId: String, broadcasterId: String, forceRefresh: Boolean = false, isLive: Boolean, extra: String? = null): Resource<VideosPair>?

    @Throws(DataSourceException::class)
    fun prepareVideos(dataSource: BlazeDataSourceType, entryId: String, broadcasterId: String, extra: String? = null, callback: (response: Resource<VideosPair>?) -> Unit)

    // True when the stored entry for this id differs from the requested parameters
    fun hasDataSourceChanged(entryId: String, dataSource: BlazeDataSourceType, forceRefresh: Boolean, broadcasterId: String, extra: String? = null): Boolean
    {
        // A failed cache read is reported and counts as no entry, so the method then returns true.
        val existingVideoEntry = try
        {
            PrefetchCache.videoEntries[entryId]
        } catch (t: Throwable)
        {
            null.also { FenriNex.globalThrowableCatcher(t, null) }
        }
        // The check uses VideoEntry's equals. forceRefresh is one of the compared values. A
        // missing entry never equals the newly built one, so it always reports a change.
        return existingVideoEntry != VideoEntry(dataSource, forceRefresh, broadcasterId, extra)
    }
}
