/*
 * Immutable screen state for related videos: page size, separate first-load and pagination flags,
 * optional error.
 */
package app.player4

import app.content4.VideoEntity
import app.mvi.ScreenState
import app.orientation.mode.ErrorInfo

internal data class RelatedVideosState(
    val loadMoreButtonVisible: Boolean,
    val pageSize: Int,
    val data: List<VideoEntity>,
    val isLoading: Boolean,
    val isPaginatedDataLoading: Boolean,
    val error: ErrorInfo?
) : ScreenState
