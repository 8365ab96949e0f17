package com.fennovex.officialmotogp.video_hub.screens.filter

import app.content4.ContentEntity
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.video_common.entity.VideoFilterOption
import com.fennovex.officialmotogp.video_common.entity.VideoTypeFilter
import com.fennovex.officialmotogp.video_common.entity.VideoYearOption

/**
 * One of the video hub's filters: the [options] its sheet lists, the one [selected] (none: all,
 * "0"), whether it can be used ([isActive]) and whether its options are loading.
 */
sealed interface DraneRenFilter {
    val options: List<Any>
    val selected: MotoGpFilter?
    val isActive: Boolean
    val isLoading: Boolean

    val selectedId: String? get() = selected?.id

    fun withLoading(isLoading: Boolean): DraneRenFilter

    data class TypeFilter(
        override val options: List<VideoTypeFilter>,
        override val selected: MotoGpFilter,
        override val isActive: Boolean = true,
        override val isLoading: Boolean = false,
    ) : DraneRenFilter {
        override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    }

    data class YearFilter(
        override val options: List<VideoYearOption>,
        override val selected: MotoGpFilter,
        override val isActive: Boolean = true,
        override val isLoading: Boolean = false,
    ) : DraneRenFilter {
        override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    }

    /** A season's events: usable once a year is chosen. */
    data class EventFilter(
        override val options: List<VideoFilterOption> = emptyList(),
        override val selected: MotoGpFilter? = null,
        override val isActive: Boolean = false,
        override val isLoading: Boolean = false,
    ) : DraneRenFilter {
        override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    }

    /** A season's categories: usable once a year is chosen. */
    data class CategoryFilter(
        override val options: List<VideoFilterOption> = emptyList(),
        override val selected: MotoGpFilter? = null,
        override val isActive: Boolean = false,
        override val isLoading: Boolean = false,
    ) : DraneRenFilter {
        override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    }

    /** The filter whose sheet was opened last. */
    enum class FilterType { TYPE, YEAR, EVENT, CATEGORY }

    companion object {
        fun typeSelection(type: VideoTypeFilter) = MotoGpFilter(type.id, type.label)

        fun yearSelection(year: VideoYearOption) = MotoGpFilter(year.id, year.label)
    }
}

/** The id of a filter's choice; a filter without one stands at all ("0"). */
val MotoGpFilter?.id: String get() = this?.id ?: "0"

/** What the video hub's filter screen shows: its filters and the videos they select. */
data class DraneRenState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasNextPage: Boolean = false,
    val error: ErrorType? = null,
    val filters: List<DraneRenFilter> = emptyList(),
    val openFilter: DraneRenFilter.FilterType? = null,
    val items: List<ContentEntity> = emptyList(),
    val totalPages: Int = 0,
    val isApplyEnabled: Boolean = false,
    /** The screen's title image, the brand's logo. */
    val screenTitle: String = "",
) {
    val typeFilter: DraneRenFilter? get() = filters.firstOrNull { it is DraneRenFilter.TypeFilter }
    val yearFilter: DraneRenFilter? get() = filters.firstOrNull { it is DraneRenFilter.YearFilter }
    val eventFilter: DraneRenFilter? get() = filters.firstOrNull { it is DraneRenFilter.EventFilter }
    val categoryFilter: DraneRenFilter? get() = filters.firstOrNull { it is DraneRenFilter.CategoryFilter }
}

/** What the user does on the filter screen. */
sealed interface DraneRenAction : UiIntent {
    data object Load : DraneRenAction
    data object Retry : DraneRenAction
    data object Refresh : DraneRenAction

    /** The list's end was reached: the next page is asked for. */
    data object LoadMore : DraneRenAction

    data object OpenTypeFilter : DraneRenAction
    data object OpenYearFilter : DraneRenAction
    data object OpenEventFilter : DraneRenAction
    data object OpenCategoryFilter : DraneRenAction
    data object ResetFilters : DraneRenAction

    /** [filter] was chosen in the open filter's sheet. */
    data class SelectOption(val filter: MotoGpFilter) : DraneRenAction

    /** The options' dialog is to be shown ([value]) or hidden. */
    data class OptionsDialogAction(val value: Boolean) : DraneRenAction
}

/** What the filter screen is told to do once. */
sealed interface DraneRenEffect {
    /** Shows a filter's sheet: its [options], the one chosen, its [title]. */
    data class ShowOptions(val options: List<Any>, val selectedId: MotoGpFilter?, val title: String) : DraneRenEffect

    data class ShowDialog(val value: Boolean) : DraneRenEffect

    /** Closes what the screen shows over the list. */
    data object Dismiss : DraneRenEffect
}
