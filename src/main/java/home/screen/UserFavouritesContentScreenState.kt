/*
 * Immutable state for paged favourites content: items, page size, a load-more flag, separate flags
 * for first and paginated loads, and an optional error.
 */
package home.screen

import app.mvi.ScreenState
import app.orientation.mode.ErrorInfo

data class UserFavouritesContentScreenState(
    val loadMoreButtonVisible: Boolean,
    val data: List<Any?>,
    val contentCardExtras: Any? = null,
    val pageSize: Int,
    val isLoading: Boolean,
    val isPaginatedDataLoading: Boolean,
    val error: ErrorInfo?
) : ScreenState
