/*
 * Screen state for a collection listing: its item list, page size, flags for first and paginated
 * loading, an optional error and visibility flags.
 */
package app.browse.config

import app.mvi.ScreenState
import app.orientation.mode.ErrorInfo

data class CollectionListingScreenState(
    val loadMoreButtonVisible: Boolean,
    val pageSize: Int,
    val data: MutableList<Any?>,
    val isLoading: Boolean,
    val isPaginatedDataLoading: Boolean,
    override val error: ErrorInfo?,
    val allVideosCollection: Boolean
) : ScreenState
