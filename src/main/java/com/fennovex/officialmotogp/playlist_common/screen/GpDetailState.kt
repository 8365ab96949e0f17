package com.fennovex.officialmotogp.playlist_common.screen

import app.content4.ContentEntity
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common_domain.ErrorType

/** A Grand Prix's page: its playlist's entries, each embedded playlist a rail (GpDetailViewModel's ScreenState). */
data class GpDetailScreenState(
    val title: String = "",
    val playlistTitle: String = "",
    val items: List<ContentEntity> = emptyList(),
    val page: Int = 0,
    val isLoading: Boolean = true,
    val showSpinner: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: ErrorType? = null,
    val trackAllVideos: Boolean = false,
)

sealed interface GpDetailAction : UiIntent {
    data object Finish : GpDetailAction
    /** The screen came back to the front (the screens send it; no load follows it). */
    data object Resume : GpDetailAction
    data object LoadNextPage : GpDetailAction
    data object OnRetry : GpDetailAction
    data object Refresh : GpDetailAction
    data class OnGoToDetail(val position: Int, val item: ContentEntity) : GpDetailAction
    data class OnGoToDetailAllVideos(val position: Int, val item: ContentEntity, val trackVideoNumber: Int) : GpDetailAction
}

sealed interface GpDetailEffect {
    data object Finish : GpDetailEffect
    data object ErrorToast : GpDetailEffect
    data class SelectVideoItem(val position: Int, val item: ContentEntity) : GpDetailEffect
    data class SelectVideoItemToAllVideos(val position: Int, val item: ContentEntity, val trackVideoNumber: Int) : GpDetailEffect
}
