/*
 * Describes the screen of content about the user's favourite riders. FavouritesScreenState starts
 * as loading and not yet initialized, with pages of 20. UserFavouritesAction values are the
 * screen's intents, and UserFavouritesStateUpdate values are the one-off outcomes sent back to it.
 */
package com.fennovex.officialmotogp.home.screens

import app.content4.ContentEntity
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common_domain.ErrorType

/** The content about the user's favourite riders. */
data class FavouritesScreenState(
    val items: List<ContentEntity> = emptyList(),
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isInitialized: Boolean = false,
    val pageSize: Int = 20,
    val error: ErrorType? = null,
)

sealed interface UserFavouritesAction : UiIntent {
    data object LoadMoreAction : UserFavouritesAction
    data object RetryAction : UserFavouritesAction
    data object RefreshAction : UserFavouritesAction
    data object ToggleAction : UserFavouritesAction
    data object ShareAction : UserFavouritesAction
    data class ItemDetailAction(val item: ContentEntity) : UserFavouritesAction
    data class ErrorAction(val error: ErrorType) : UserFavouritesAction
}

/**
 * ShareStateUpdate carries a share URL and text although ShareAction carries nothing, so whatever
 * turns that action into this update has to supply both.
 */
sealed interface UserFavouritesStateUpdate {
    data object ErrorStateUpdate : UserFavouritesStateUpdate
    data object ResetStateUpdate : UserFavouritesStateUpdate
    data class ShareStateUpdate(val shareUrl: String, val shareText: String) : UserFavouritesStateUpdate
    data class ShowItemDetailUpdate(val item: ContentEntity) : UserFavouritesStateUpdate
    data class ShowErrorUpdate(val error: ErrorType) : UserFavouritesStateUpdate
}
