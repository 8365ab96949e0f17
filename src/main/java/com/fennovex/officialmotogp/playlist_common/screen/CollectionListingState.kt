/*
 * Holds a paged playlist screen's data: the state starts with no items and isLoading set, the
 * actions are what the screen asks for, and the effects are the one-off steps the screen takes,
 * such as going back, dismissing or opening a collection.
 */
package com.fennovex.officialmotogp.playlist_common.screen

import app.content4.ContentEntity
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.entity.CollectionType

/** A playlist's items, listed page by page (CollectionListingViewModel's ScreenState). */
data class CollectionListingScreenState(
    val items: List<ContentEntity> = emptyList(),
    val totalElements: Int = 0,
    val isLoading: Boolean = true,
    val isFullListLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: ErrorType? = null,
    val trackAllVideoScreen: Boolean = false,
)

sealed interface CollectionListingAction : UiIntent {
    data object Back : CollectionListingAction
    /** The screen came back to the front (the screens send it; no load follows it). */
    data object Resume : CollectionListingAction
    data object Retry : CollectionListingAction
    data object LoadNextPage : CollectionListingAction
    data object Refresh : CollectionListingAction
    /**
     * Asks to open the playlist [playlistId] titled [title]; the OpenCollection effect does not
     * carry the id, only a title, an element count and a collection type.
     */
    data class OpenCollection(val title: String, val playlistId: Long) : CollectionListingAction
}

sealed interface CollectionListingEffect {
    data object Back : CollectionListingEffect
    data object Dismiss : CollectionListingEffect
    data class OpenCollection(
        val title: String,
        val numberElements: Int,
        val collectionType: CollectionType,
    ) : CollectionListingEffect
}
