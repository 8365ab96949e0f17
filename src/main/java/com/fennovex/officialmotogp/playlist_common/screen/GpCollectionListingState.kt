package com.fennovex.officialmotogp.playlist_common.screen

import app.content4.ContentEntity
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common_domain.ErrorType

/** A collection of Grands Prix (GpCollectionListingViewModel's ScreenState). */
data class GpCollectionListingScreenState(
    val title: String = "",
    val items: List<ContentEntity> = emptyList(),
    val page: Int = 0,
    val collectionReferenceValue: String = "",
    val isContentLoading: Boolean = true,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: ErrorType? = null,
    val trackAllVideos: Boolean = false,
    /** The header image the screen shows above the list: no answer here gives one. */
    val headerImageUrl: String? = null,
)

sealed interface GpCollectionListingAction : UiIntent {
    data object Back : GpCollectionListingAction
    /** The screen came back to the front (the screens send it; no load follows it). */
    data object Resume : GpCollectionListingAction
    data object LoadMore : GpCollectionListingAction
    data object Retry : GpCollectionListingAction
    data object Refresh : GpCollectionListingAction
    data class LoadPlaylist(
        val title: String,
        val collectionReferenceValue: String,
        val playlistId: Long,
    ) : GpCollectionListingAction
}

sealed interface GpCollectionListingEffect {
    data object ReturnDefault : GpCollectionListingEffect
    data object ShowError : GpCollectionListingEffect
    /** Open a Grand Prix's page: its playlist's rails, [childPageSize] videos each. */
    data class LoadPlaylist(
        val title: String,
        val childPageSize: Int,
        val childRailSize: Int,
        val childShowMoreArrow: Boolean,
        val collectionReferenceValue: String,
        val playlistId: Long,
    ) : GpCollectionListingEffect
}
