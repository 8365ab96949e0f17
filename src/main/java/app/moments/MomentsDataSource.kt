/*
 * Defines a moments source that fetches moments, checks whether the request parameters changed and
 * prepares moments for an entry and broadcaster, on top of CollectorScope.
 */
package app.moments

import app.delegates.CollectorScope
import app.error.SealedResult
import app.exception.DataSourceException
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType

interface MomentsDataSource : CollectorScope {
    /**
     * momentsUseCache defaults to false, so callers must pass true explicitly to use cached
     * moments.
     */
    suspend fun getMoments(
        momentsDataSourceType: BlazeDataSourceType,
        entryId: String,
        broadcasterId: String,
        momentsUseCache: Boolean = false,
        isLive: Boolean,
        sessionId: String? = null,
    ): SealedResult<*>

    fun hasDataSourceChanged(
        entryId: String,
        momentsDataSourceType: BlazeDataSourceType,
        isLive: Boolean,
        broadcasterId: String,
        sessionId: String? = null,
    ): Boolean

    /**
     * Implementations may throw DataSourceException, and they deliver the prepared result through
     * the callback instead of returning it.
     */
    @Throws(DataSourceException::class)
    fun prepareMoments(
        momentsDataSourceType: BlazeDataSourceType,
        entryId: String,
        broadcasterId: String,
        sessionId: String? = null,
        callback: (Any?) -> Unit,
    )
}
