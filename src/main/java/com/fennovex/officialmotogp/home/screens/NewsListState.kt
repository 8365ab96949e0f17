/*
 * Describes a home playlist's paged news list for an MVI screen. ScreenState keeps separate flags
 * for the first load, loading more and refreshing, and starts as loading with pages of 20.
 * NewsAction values are the screen's intents, and ScreenEffect values are one-off outcomes such as
 * showing an error, resetting, or opening or sharing an item.
 */
package com.fennovex.officialmotogp.home.screens

import app.content4.ContentEntity
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common_domain.ErrorType

/** A home playlist's news list. */
data class ScreenState(
    val items: List<ContentEntity> = emptyList(),
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val pageSize: Int = 20,
    val totalCount: Int = 0,
    val error: ErrorType? = null,
)

sealed interface NewsAction : UiIntent {
    data object Reset : NewsAction
    data object Load : NewsAction
    data object LoadNext : NewsAction
    data object Refresh : NewsAction
    data class Open(val item: ContentEntity) : NewsAction
    data class Share(val item: ContentEntity) : NewsAction
}

sealed interface ScreenEffect {
    data object ShowError : ScreenEffect
    data object Reset : ScreenEffect
    data class Open(val item: ContentEntity) : ScreenEffect
    data class Share(val item: ContentEntity) : ScreenEffect
}
