/*
 * Holds the immutable collection-listing UI state. The view model replaces it through copy,
 * changing the loading flags, the error and the data.
 */
package app.browse.config

import app.collections3.GpEntity
import app.mvi.ScreenState
import app.orientation.mode.ErrorInfo

data class GpCollectionListingScreenState(
    val loadMoreButtonVisible: Boolean,
    val pageSize: Int,
    val data: List<GpEntity>,
    val title: String?,
    val playlistTitle: String,
    val isLoading: Boolean,
    val isPaginatedDataLoading: Boolean,
    val error: ErrorInfo?,
    val fromAllVideos: Boolean
) : ScreenState
