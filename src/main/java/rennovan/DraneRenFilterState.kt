/*
 * Immutable screen state for a filterable video list, holding loading and error flags, filters,
 * paging settings, loaded videos and visibility toggles; changes arrive as new copies.
 */
package rennovan

import app.mvi.ScreenState
import app.content4.VideoEntity
import app.orientation.mode.ErrorInfo

data class DraneRenFilterState(
    val isDataLoading: Boolean,
    val error: ErrorInfo?,
    val empty: Boolean,
    val filters: List<VideoFilter>,
    val filterDisplayed: FilterType?,
    val loadMoreButtonVisible: Boolean,
    val pageSize: Int,
    val data: List<VideoEntity>,
    val contentCardExtras: Any? = null,
    val isPaginatedDataLoading: Boolean,
    val showCleanFilter: Boolean,
    private val motoGPLogoUrl: String
) : ScreenState
