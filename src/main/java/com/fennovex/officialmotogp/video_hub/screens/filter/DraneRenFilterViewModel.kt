/*
 * Drives a filterable, paged video list screen with four filters: type, year, event and category.
 * The user opens a filter, which records `openFilter` and sends a `ShowOptions` effect. The chosen
 * option comes back as `SelectOption`, which updates that filter in the screen state and calls
 * `applySelectedFilters`. That method rebuilds `selectedIds` (from the type filter) and
 * `filterTags` (from year, event and category), then reloads the first page of 10 videos through
 * `videoUseCase`. Choosing a year also loads that year's event and category options through the
 * filtering use case. Later pages arrive through the paging hooks at the end of the class.
 */
package com.fennovex.officialmotogp.video_hub.screens.filter

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.analytics.AnalyticsEvents
import com.fennovex.officialmotogp.analytics.AnalyticsTracker
import com.fennovex.officialmotogp.analytics.entity.AnalyticsFilterType
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import app.content4.ContentEntity
import com.fennovex.officialmotogp.cms_domain.usecase.VideoUseCase
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.extension.empty
import app.network2.DispatcherProvider
import com.lokalise.sdk.LokaliseResources
import app.network2.UrlProvider
import com.fennovex.officialmotogp.video_common.entity.VideoTypeFilter
import com.fennovex.officialmotogp.video_common.entity.VideoYearOption
import com.fennovex.officialmotogp.video_common_domain.usecase.VideoFilteringUseCase
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.video_hub.extension.updateFilterSelection
import app.mvi.UiIntent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.time.OffsetDateTime

/**
 * Screen state and one-off effects go through `BaseViewModel`. `selectedIds` and `filterTags` are
 * the query that both `fetchVideos` and `loadPage` send, so they must be rebuilt before any
 * reload.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DraneRenFilterViewModel(
    private val videoUseCase: VideoUseCase,
    private val draneRenFilteringUseCase: VideoFilteringUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: LokaliseResources,
    private val analyticsProvider: AnalyticsTracker,
    private val urlProvider: UrlProvider
) : BaseViewModel<DraneRenState, DraneRenEffect>(dispatcherProvider, true) {

    /**
     * Holds the selected type option id, only when it is not "0". It is sent as the `path` of
     * every video request and rebuilt by `applySelectedFilters`.
     */
    private val selectedIds = mutableListOf<Any>()
    /**
     * Holds prefixed tags such as MOTOGP_CATEGORY: followed by the category name, one per non-"0"
     * year, event or category selection.
     */
    private val filterTags = mutableListOf<String>()
    /**
     * Kept so that `fetchFilterResults` can cancel the previous options load.
     */
    private var filterResultsJob: Job? = null

    /**
     * Tag prefixes used by `formatFilterTag`. An event selection named X becomes the tag
     * MOTOGP_EVENT:X.
     */
    companion object {
        private const val MOTO_GP_SEASON = "MOTOGP_SEASON:"
        private const val MOTO_GP_EVENT = "MOTOGP_EVENT:"
        private const val MOTO_GP_CATEGORY = "MOTOGP_CATEGORY:"
    }

    /**
     * Type starts on all videos and year on all years. Event and category start empty, with no
     * options until a year is chosen. The screen starts with `isLoading` set to true.
     */
    override fun createInitialState(): DraneRenState {
        val typeFilter =
            DraneRenFilter.TypeFilter(
                options = VideoTypeFilter.values().toList(),
                selected = DraneRenFilter.typeSelection(VideoTypeFilter.ALL_VIDEOS)
            )
        val yearOptions = buildYearFilters()

        val yearFilter =
            DraneRenFilter.YearFilter(
                options = yearOptions,
                selected = DraneRenFilter.yearSelection(VideoYearOption.AllYearsOption)
            )
        val eventFilter = DraneRenFilter.EventFilter()
        val categoryFilter = DraneRenFilter.CategoryFilter()
        // Filters start without their loading mark.
        val filters =
            listOf(typeFilter, yearFilter, eventFilter, categoryFilter).updateFilterSelection(
                isLoading = false
            )

        // The title is an asset path, not text: the remote config value for "assets_path" followed
        // by the logo file path.
        val screenTitle = urlProvider.remoteConfigRepo.getString("assets_path") + "/brand/mgp-logo-on-dark.svg"

        return DraneRenState(
            isLoading = true,
            filters = filters,
            screenTitle = screenTitle
        )
    }

    /**
     * Each value from `refreshStates()` is a refresh flag. Before the build starts, the screen is
     * marked loading and any error, filter loading marks and next-page indicator are cleared.
     * `mapLatest` cancels an unfinished build when a newer value arrives, so only the latest
     * result is shown. `flowOn` moves everything above it to the IO dispatcher, and
     * `distinctUntilChanged` skips a state equal to the previous one.
     */
    init {
        refreshStates().onEach {
            setScreenState {
                screenState.copy(
                    isLoading = true,
                    error = null,
                    filters = filters.updateFilterSelection(false),
                    hasNextPage = false
                )
            }
        }.mapLatest { buildScreenState(it) }
            .flowOn(dispatcherProvider.io())
            .distinctUntilChanged()
            .onEach { screenState ->
                setScreenState { screenState }
            }
            .launchIn(viewModelScope)
    }

    override suspend fun dispatchAction(action: UiIntent) {
        // A snapshot is taken before any `setScreenState` below, so the options dialogs read the
        // filters as they were when the action arrived.
        val filterState = screenState
        when (action) {
            // Loads page one with refresh set to true, using whatever `selectedIds` and
            // `filterTags` hold at that point.
            DraneRenAction.Load -> { observeFilters() }
            DraneRenAction.Retry -> {
                retry()
            }
            DraneRenAction.Refresh -> { refresh() }
            DraneRenAction.LoadMore -> nextPage()
            // `openFilter` must be recorded before the dialog opens, because `SelectOption` uses
            // it to decide which filter the chosen option belongs to.
            DraneRenAction.OpenTypeFilter -> {
                setScreenState { copy(openFilter = DraneRenFilter.FilterType.TYPE) }
                showFilterOptions(
                    filterState.typeFilter,
                    resourceProvider.getString(R.string.vod_filter_screen_title)
                )
            }

            DraneRenAction.OpenYearFilter -> {
                setScreenState { copy(openFilter = DraneRenFilter.FilterType.YEAR) }
                showFilterOptions(
                    filterState.yearFilter,
                    resourceProvider.getString(R.string.select_year)
                )
            }

            DraneRenAction.OpenEventFilter -> {
                setScreenState { copy(openFilter = DraneRenFilter.FilterType.EVENT) }
                showFilterOptions(
                    filterState.eventFilter,
                    resourceProvider.getString(R.string.select_event)
                )
            }

            DraneRenAction.OpenCategoryFilter -> {
                setScreenState { copy(openFilter = DraneRenFilter.FilterType.CATEGORY) }
                showFilterOptions(
                    filterState.categoryFilter,
                    resourceProvider.getString(R.string.select_category)
                )
            }

            // Puts every filter back to its default and then rebuilds the query from those
            // defaults, which also resets paging and reloads page one.
            DraneRenAction.ResetFilters -> {
                resetAllFilters()
                applySelectedFilters()
            }

            is DraneRenAction.SelectOption -> {
                // When `openFilter` is null, nothing in the filters changes, but
                // `applySelectedFilters` below still runs and reloads.
                when (screenState.openFilter) {
                    DraneRenFilter.FilterType.TYPE -> {
                        analyticsProvider.track(
                            AnalyticsEvents.VideoFilterSelected(
                                AnalyticsFilterType.Type,
                                action.filter.name.value.toString()
                            )
                        )
                        setScreenState {
                            copy(
                                filters = filters.map { item ->
                                    if (item is DraneRenFilter.TypeFilter) {
                                        item.copy(selected = action.filter)
                                    } else {
                                        item
                                    }
                                }
                            )
                        }
                    }

                    // A new year makes the old event and category choices meaningless, so both are
                    // cleared. They become active only when the year id is not "0". Their options
                    // are refilled by `fetchFilterResults`.
                    DraneRenFilter.FilterType.YEAR -> {
                        analyticsProvider.track(
                            AnalyticsEvents.VideoFilterSelected(
                                AnalyticsFilterType.Year,
                                action.filter.name.value.toString()
                            )
                        )
                        setScreenState {
                            copy(
                                filters = filters.map { item ->
                                    when (item) {
                                        is DraneRenFilter.EventFilter -> {
                                            item.copy(
                                                selected = null,
                                                isActive = action.filter.id != "0"
                                            )
                                        }

                                        is DraneRenFilter.CategoryFilter -> {
                                            item.copy(
                                                selected = null,
                                                isActive = action.filter.id != "0"
                                            )
                                        }

                                        is DraneRenFilter.YearFilter -> {
                                            item.copy(selected = action.filter)
                                        }

                                        is DraneRenFilter.TypeFilter -> item
                                    }
                                }
                            )
                        }
                        // When the option's name value is not a String, the current year is sent
                        // instead. Choosing the id "0" option loads no event or category options.
                        if (action.filter.id != "0") {
                            fetchFilterResults((action.filter.name.value as? String)
                                ?: OffsetDateTime.now().year.toString())
                        }
                    }

                    DraneRenFilter.FilterType.EVENT -> {
                        analyticsProvider.track(
                            AnalyticsEvents.VideoFilterSelected(
                                AnalyticsFilterType.Event,
                                action.filter.name.value.toString()
                            )
                        )
                        setScreenState {
                            copy(
                                filters = filters.map { item ->
                                    if (item is DraneRenFilter.EventFilter) {
                                        item.copy(selected = action.filter)
                                    } else {
                                        item
                                    }
                                }
                            )
                        }
                    }

                    DraneRenFilter.FilterType.CATEGORY -> {
                        analyticsProvider.track(
                            AnalyticsEvents.VideoFilterSelected(
                                AnalyticsFilterType.Category,
                                action.filter.name.value.toString()
                            )
                        )
                        setScreenState {
                            copy(
                                filters = filters.map { item ->
                                    if (item is DraneRenFilter.CategoryFilter) {
                                        item.copy(selected = action.filter)
                                    } else {
                                        item
                                    }
                                }
                            )
                        }
                    }

                    else -> { /* no-op */
                    }
                }
                // Propagate the filters
                applySelectedFilters()
            }

            is DraneRenAction.OptionsDialogAction -> {
                sendEffect { DraneRenEffect.ShowDialog(action.value) }
            }
        }
    }

    /**
     * Order matters here. The lists are cleared and paging is reset before the query is rebuilt,
     * and the reload runs last so it sends the new query. A filter whose selected id is "0" adds
     * nothing. With only a category named Rookies selected and type and year on "0", `selectedIds`
     * ends up empty and `filterTags` becomes [MOTOGP_CATEGORY:Rookies].
     */
    private fun applySelectedFilters() {
        selectedIds.clear()
        filterTags.clear()
        resetPaging()
        screenState.filters.forEach { filter ->
            val id = filter.selected.id
            if (id != "0") {
                addSelectedFilter(filter)
            }
        }
        updateEmptyState()
        observeFilters()
    }

    /**
     * Fetches page one with refresh set to true. `onStart` shows loading and clears the error and
     * next-page flag before the request, and both run on the IO dispatcher through `flowOn`. Each
     * call starts its own collection in `viewModelScope`.
     */
    private fun observeFilters() {
        flow { emit(buildScreenState(refresh = true)) }
            .onStart {
                setScreenState { screenState.copy(isLoading = true, error = null, hasNextPage = false) }
            }
            .flowOn(dispatcherProvider.io())
            .onEach {
                setScreenState { it }
            }
            .distinctUntilChanged()
            .launchIn(viewModelScope)
    }

    /**
     * On failure, the current items are kept, the error is set and the filter loading marks are
     * cleared. On success, the items are replaced, not appended, with the fetched page without
     * repeated ids, and `totalPages` comes from `numPages`.
     */
    private suspend fun buildScreenState(refresh: Boolean): DraneRenState {
        return when (val result = fetchVideos(forceRefresh = refresh)) {
            is Result.Failure -> {
                screenState.copy(
                    isLoading = false,
                    error = result.error,
                    filters = screenState.filters.updateFilterSelection(false)
                )
            }

            is Result.Success -> {
                val newItems = result.data.items
                val isLoadingMore = isItemFavourite(result.data)
                // Only the first copy of an id that appears more than once in the page is kept.
                // For ids [a, b, a] only [a, b] is kept.
                val distinctItems = newItems.filterNot { isItemDuplicate(it, newItems) }

                screenState.copy(
                    isLoading = false,
                    isLoadingMore = isLoadingMore,
                    totalPages = result.data.numPages,
                    items = distinctItems
                )
            }
        }
    }

    /**
     * The size of 10 matches getCurrentPage so the first page and later pages line up.
     */
    private suspend fun fetchVideos(forceRefresh: Boolean): Result<CmsCollection> {
        // The query is whatever `applySelectedFilters` last built. `forceRefresh` is passed
        // straight through as `refresh`.
        return videoUseCase.getVideos(
            size = 10,
            path = selectedIds,
            tags = filterTags,
            refresh = forceRefresh
        )
    }

    /**
     * A null filter sends no effect and returns null. Otherwise the dialog gets the filter's
     * options, its current selection and the given title.
     */
    fun showFilterOptions(filter: DraneRenFilter?, title: String) = filter?.let {
        sendEffect {
            DraneRenEffect.ShowOptions(
                options = filter.options,
                selectedId = filter.selected,
                title = title
            )
        }
    }

    /**
     * Event and category keep their loaded options but lose their selection and become inactive
     * until a year is chosen again.
     */
    private fun resetAllFilters() {
        setScreenState {
            copy(filters = filters.map { filter ->
                when (filter) {
                    is DraneRenFilter.EventFilter ->
                        filter.copy(selected = null, isActive = false)

                    is DraneRenFilter.CategoryFilter ->
                        filter.copy(selected = null, isActive = false)

                    is DraneRenFilter.TypeFilter -> {
                        filter.copy(selected = DraneRenFilter.typeSelection(VideoTypeFilter.ALL_VIDEOS))
                    }

                    is DraneRenFilter.YearFilter -> {
                        filter.copy(selected = DraneRenFilter.yearSelection(VideoYearOption.AllYearsOption))
                    }
                }

            })
        }
    }

    /**
     * Runs on the IO dispatcher. While the load runs, only the filters show a loading mark, not
     * the whole screen. On success, event and category get the new options and become active, and
     * every filter's loading mark is cleared. On failure, both lose their options, become inactive
     * and the error is shown.
     */
    fun fetchFilterResults(year: String) {
        // A fetch for an earlier year is cancelled so its late answer cannot replace this one.
        filterResultsJob?.cancel()
        filterResultsJob = viewModelScope.launch(dispatcherProvider.io()) {
            setScreenState {
                copy(isLoading = false, filters = filters.updateFilterSelection(true))
            }
            val result = draneRenFilteringUseCase.loadFilters(year)

            when (result) {
                is Result.Success -> {
                    val data = result.data
                    setScreenState {
                        copy(
                            filters = this.filters.map { item ->
                                when (item) {
                                    is DraneRenFilter.EventFilter -> {
                                        item.copy(options = data.events, isActive = true)
                                    }

                                    is DraneRenFilter.CategoryFilter -> {
                                        item.copy(options = data.categories, isActive = true)
                                    }

                                    is DraneRenFilter.YearFilter -> item
                                    is DraneRenFilter.TypeFilter -> item
                                }.withLoading(false)
                            }
                        )
                    }
                }

                is Result.Failure -> {
                    val error = result.error
                    setScreenState {
                        val updated = filters.map { item ->
                            when (item) {
                                is DraneRenFilter.EventFilter -> {
                                    item.copy(options = emptyList(), isActive = false)
                                }

                                is DraneRenFilter.CategoryFilter -> {
                                    item.copy(options = emptyList(), isActive = false)
                                }

                                is DraneRenFilter.YearFilter -> item
                                is DraneRenFilter.TypeFilter -> item
                            }
                        }.updateFilterSelection(false)
                        copy(
                            isLoading = false,
                            isRefreshing = false,
                            filters = updated,
                            error = error
                        )
                    }
                }
            }
        }
    }

    /**
     * The list always starts with the all-years entry. If `startingYear` is later than the current
     * year, the loop adds nothing and only that entry is returned. Otherwise the list holds
     * current year minus startingYear plus two entries.
     */
    fun buildYearFilters(startingYear: Int = 1992): List<VideoYearOption> {
        val result = mutableListOf<VideoYearOption>()

        result.add(VideoYearOption.AllYearsOption)

        // Years are listed newest first, down to the starting year
        val start = OffsetDateTime.now().year
        // With the default starting year of 1992 this adds one entry per year, from the current
        // year down to 1992, after the all-years entry.
        for (year in start downTo startingYear) {
            result.add(VideoYearOption.YearOption(year))
        }
        return result
    }

    /**
     * Returns the receiver, or the current year when it is null.
     */
    fun Int?.getYearOrCurrent(): Int {
        return this ?: OffsetDateTime.now().year
    }

    private fun setApplyEnabled(enabled: Boolean) {
        setScreenState { screenState.copy(isApplyEnabled = enabled) }
    }

    /**
     * Apply is enabled exactly when the last `applySelectedFilters` collected at least one id or
     * tag.
     */
    private fun updateEmptyState() {
        if (filterTags.isEmpty() && selectedIds.isEmpty()) {
            setApplyEnabled(false)
        } else {
            setApplyEnabled(true)
        }
    }

    /**
     * Only the type filter feeds the `path` ids. Year, event and category all become tags.
     */
    private fun addSelectedFilter(draneRenFilters: DraneRenFilter) {
        when (draneRenFilters) {
            is DraneRenFilter.TypeFilter -> {
                selectedIds.add(draneRenFilters.selected.id)
            }

            else -> {
                addFilterTag(draneRenFilters)
            }
        }
    }

    /**
     * Event and category tags use the name of the selected option. The year tag uses `selectedId`,
     * or an empty string when that is null. The Boolean returned is the result of the list `add`.
     */
    private fun addFilterTag(draneRenFilters: DraneRenFilter): Boolean {
        return when (draneRenFilters) {
            is DraneRenFilter.EventFilter ->
                filterTags.add(formatFilterTag(draneRenFilters, getEventName(draneRenFilters)))

            is DraneRenFilter.CategoryFilter ->
                filterTags.add(formatFilterTag(draneRenFilters, getCategoryName(draneRenFilters)))

            else -> filterTags.add(
                formatFilterTag(draneRenFilters, draneRenFilters.selectedId ?: String.empty())
            )
        }
    }

    /**
     * A type filter falls into the last branch and yields an empty string, but `addSelectedFilter`
     * never routes a type filter here.
     */
    fun formatFilterTag(draneRenFilters: DraneRenFilter, data: String): String {
        return when (draneRenFilters) {
            is DraneRenFilter.YearFilter ->
                "${MOTO_GP_SEASON}${data}"
            is DraneRenFilter.EventFilter ->
                "${MOTO_GP_EVENT}${data}"

            is DraneRenFilter.CategoryFilter ->
                "${MOTO_GP_CATEGORY}${data}"

            else ->
                ""
        }
    }

    /**
     * Takes the name of the last option whose id equals `selectedId`. If no option matches, `last`
     * throws `NoSuchElementException`, so the selection must be one of the loaded options.
     */
    fun getEventName(inputFilter: DraneRenFilter.EventFilter): String {
        val name = inputFilter.options.last {
            inputFilter.selectedId == it.id
        }.name
        return name
    }

    /**
     * Same lookup as `getEventName`, applied to the category options, with the same rule: the
     * selected id must match a loaded option.
     */
    fun getCategoryName(inputFilter: DraneRenFilter.CategoryFilter): String {
        val name = inputFilter.options.last {
            inputFilter.selectedId == it.id
        }.name
        return name
    }

    /**
     * Always 10, the same size that `fetchVideos` and `loadPage` request.
     */
    override fun getCurrentPage(): Int = 10

    /**
     * Gives the base paging code the items currently on screen.
     */
    override fun getItems(): List<ContentEntity>? {
        return screenState.items
    }

    /**
     * The comparison uses identity (`!==`), so only the very object found first for an id is kept.
     * `first` throws if the item's id is not in `data`, so `item` must come from `data`.
     */
    override fun isItemDuplicate(
        item: ContentEntity,
        data: List<ContentEntity>
    ): Boolean {
        // Only the copies after the first of an id that repeats within data are duplicates, so one
        // copy is kept.
        return data.first { it.id == item.id } !== item
    }

    /**
     * `page` is passed as the request index. The size is fixed at 10, with the same `path` and
     * tags as `fetchVideos` but no refresh flag.
     */
    override suspend fun loadPage(
        page: Int,
        pageSize: Int,
    ): Result<CmsCollection> {
        return videoUseCase.getVideos(
            index = page,
            size = 10,
            path = selectedIds,
            tags = filterTags
        )
    }

    override fun isPagingEnabled(): Boolean = true
    /**
     * `hasNextPage` set to true is what the screen uses as the next-page loading indicator while a
     * page loads.
     */
    override fun showLoading() {
        setScreenState { screenState.copy(hasNextPage = true) }
    }

    /**
     * Replaces the shown items with the list it is given and turns off the next-page indicator.
     */
    override fun onDataLoaded(data: List<ContentEntity>, variableUIPageSize: Int) {
        setScreenState { screenState.copy(items = data, hasNextPage = false) }
    }

    /**
     * A failed page load only turns off the next-page indicator and sends `Dismiss`. The error
     * itself is not stored in state.
     */
    override fun onError(error: ErrorType) {
        setScreenState { screenState.copy(hasNextPage = false) }
        sendEffect { DraneRenEffect.Dismiss }
    }

    /**
     * The base class's refreshing flag is shown as `isLoadingMore`.
     */
    override fun setRefreshing(isLoadingMore: Boolean) {
        setScreenState { screenState.copy(isLoadingMore = isLoadingMore) }
    }
}
