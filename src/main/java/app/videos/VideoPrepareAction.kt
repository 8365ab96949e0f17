package app.videos

import criteria.SourceOrigin
import videos.PrefetchCache
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.DataSourceValidator
import com.ixsafen.fenrinex.extentions.blazeDeepCopy
import com.ixsafen.fenrinex.shared.results.BlazeNetworkRemoteError
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.InvalidDataSourceTypeError
import com.ixsafen.fenrinex.shared.results.NoAvailableContentForDataSourceError
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerStyle
import playlist.EntryPointModel
import app.sdk.internal.invokeOnMain
import app.error.InternalRemoteResponse

/**
 * Internal action that prepares the videos player for a data source.
 *
 * This action uses the cached videos for the given data source when there are any,
 * and fetches them otherwise.
 *
 * @property dataSourceType The data source type to fetch videos for
 * @property style Video player style, copied before use
 * @property sortResults Whether to sort the results
 * @property tag Identifier passed along to the fetch and to the player
 * @property listeners Event listeners for video interactions
 * @property callback The callback to notify of preparation success/failure
 */
internal class VideoPrepareAction(
    private val dataSourceType: BlazeDataSourceType,
    private val style: BlazeVideosPlayerStyle,
    private val sortResults: Boolean,
    private val tag: String,
    private val listeners: EntryPointModel,
    private val callback: (BlazeResult) -> Unit
) {

    /**
     * Used for the remote fetch and for scheduling on a cache miss; the cache key below differs.
     */
    private val sharedDataSourceIdentifier = dataSourceType.stringRepresentation

    suspend operator fun invoke() {

        try {
            // An invalid data source is reported and returned through the callback on main, with
            // no cache lookup or fetch.
            DataSourceValidator.validate(dataSourceType, SourceOrigin.ENTRYPOINT)
        } catch (e: Exception) {
            val error = InvalidDataSourceTypeError().apply {
                cause = e
                details = mapOf("dataSource" to dataSourceType.stringRepresentation)
            }
            ErrorHandler.reportInternalError(error)
            invokeOnMain(callback, error.toResult())
            return
        }

        // Cache key is the representation with "prepare" appended and no separator, e.g. "abc"
        // becomes "abcprepare".
        val messages = dataSourceType.stringRepresentation + "prepare"

        val cachedVideos = PrefetchCache.getCachedVideos(messages)
        // Tracked on both a cache hit and a miss.
        PrepareTracker.track(messages)

        // Deep copy so changes made for this player do not reach the caller's style.
        val clonedStyle = style.blazeDeepCopy()

        if (cachedVideos.isNotEmpty()) {
            if (sortResults) {
                // Sorts the cached list in place: unread first, since false orders before true,
                // then by index.
                PrefetchCache.cachedVideosByKey[messages]?.sortWith(compareBy({ it.isRead }, { it.index }))
            }

            ScheduleInternalResult.schedule(
                messages,
                dataSourceType.stringRepresentation,
                dataSourceType.analyticsLabelExpressionRepresentation,
                clonedStyle,
                listeners,
                tag
            ) { callback(it) }

        } else {
            when (val result = PrefetchCache.getVideos(
                dataSourceType,
                sharedDataSourceIdentifier,
                "entry_points_broadcast_id",
                sortResults = sortResults,
                tag = tag
            )
            ) {
                is InternalRemoteResponse.Success -> {
                    // An empty success is delivered as a no-content error and, unlike the other
                    // failures, is not reported to ErrorHandler.
                    if (result.value.isNotEmpty()) {
                        ScheduleInternalResult.schedule(
                            sharedDataSourceIdentifier,
                            dataSourceType.stringRepresentation,
                            dataSourceType.analyticsLabelExpressionRepresentation,
                            clonedStyle,
                            listeners,
                            tag
                        ) { callback(it) }
                    } else {
                        val error = NoAvailableContentForDataSourceError().apply {
                            details = mapOf("dataSource" to dataSourceType.stringRepresentation)
                        }
                        invokeOnMain(callback, error.toResult())
                    }
                }

                is InternalRemoteResponse.Error -> {
                    val error = BlazeNetworkRemoteError()
                        .apply {
                            cause = result.cause
                            details = mapOf("dataSource" to dataSourceType.stringRepresentation)
                            // Carries the remote response's message into the error returned to the
                            // caller.
                            setMessage(result.message)
                        }
                    ErrorHandler.reportInternalError(error)
                    invokeOnMain(callback, error.toResult())
                }
            }
        }

    }

}
