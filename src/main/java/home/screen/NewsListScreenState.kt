/*
 * Immutable state for a paged news list: the loaded content, separate data and UI page sizes, two
 * loading flags, and an optional error. Reducers produce updates by copying it.
 */
package home.screen

import app.content4.ContentEntity
import app.mvi.ScreenState
import app.orientation.mode.ErrorInfo

data class NewsListScreenState(
    val loadMoreButtonVisible: Boolean,
    val data: List<ContentEntity>,
    val contentCardExtras: Any? = null,
    val pageSize: Int,
    val pageSizeUI: Int,
    val isLoading: Boolean,
    val isPaginatedDataLoading: Boolean,
    val error: ErrorInfo?,
) : ScreenState
