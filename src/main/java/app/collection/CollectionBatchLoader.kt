/*
 * Loads the child playlists of a paginated collection at the same time and builds a new page from
 * the ones that loaded. Each item gets its own async request in the caller's scope, with the same
 * rail settings for every item. Successful results become the page's data, and the collection's
 * original metadata is kept. If no playlist loads, it reports one error drawn from the failures.
 */
package app.collection

import app.content4.PaginatedEntity
import app.orientation.mode.CmsErrorType
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.state.VideoRail
import data.search.PlaylistContentLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import timber.log.Timber
import v1.PlaybackEngine

class CollectionBatchLoader(
    private val collection: PaginatedEntity,
    private val greenPrixService: PlaybackEngine,
    private val numberOfItemsOnChildRail: Int,
    private val collectionNestedItemsCount: Int,
    private val showNestedCollectionMore: Boolean,
    private val withMediaPlaylist: Boolean
) {
    /**
     * Results come back in the same order as collection.data, because awaitAll returns values in
     * the order of its list. An item with a null id is requested as -1L.
     */
    suspend fun load(scope: CoroutineScope): Result<PaginatedEntity, CmsErrorType> {
        val deferredPlaylists = collection.data.map { item ->
            scope.async {
                (greenPrixService.contentLoader as PlaylistContentLoader).loadPlaylistContent(
                    playlistId = item.id ?: -1L,
                    numberOfItems = numberOfItemsOnChildRail,
                    maxChildItems = collectionNestedItemsCount,
                    showMoreOnChildRail = showNestedCollectionMore,
                    withMediaPlaylist = withMediaPlaylist
                )
            }
        }
        val playlistsResult = try {
            // awaitAll rethrows the first exception thrown by any request, so a single throwing
            // load turns the whole batch into a Default failure, even when other loads succeeded.
            deferredPlaylists.awaitAll()
        } catch (e: Exception) {
            Timber.e(e)
            return Failure(CmsErrorType.Default)
        }
        // Failed results are dropped here, so a partial batch still succeeds; for example, 3
        // successes out of 5 give a page with 3 rails.
        val playlists = playlistsResult
            .filterIsInstance<Success<*>>()
            .map { it.value as VideoRail }

        // With no successes, errors are counted; failures A, A, B report A. On a tie, maxByOrNull
        // keeps the first entry with the highest count. If there are no Failure results at all,
        // for example when collection.data is empty, Default is returned.
        return if (playlists.isNotEmpty()) {
            Success(
                PaginatedEntity(playlists, collection.metadata)
            )
        } else {
            // Report the most frequent error among the failed playlists
            Failure(
                (playlistsResult.filterIsInstance<Failure<*>>()
                    .groupingBy { it.error }
                    .eachCount()
                    .maxByOrNull { it.value }?.key ?: CmsErrorType.Default) as CmsErrorType
            )
        }
    }
}
