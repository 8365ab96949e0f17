/*
 * Drives a paged video hub screen with type, year, event and category filters on top of the
 * PagingViewModel base. Each emission of refreshTrigger clears the error, loads the year options,
 * then loads the first video page and the content card extras, and turns the outcome into one
 * DraneRenFilterState; later pages come through fetchPage and addItems. User intents arrive in
 * handleAction, which opens filter sheets, stores the chosen option, sends a tracking event and
 * then calls updateFilterLabels. That method rebuilds filterIds and filterLabels under a lock on
 * filterIds and resets paging, and refreshContent and fetchPage copy those lists under the same
 * lock before they query videos.
 */
package rennovan

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsProvider
import app.content4.PaginatedEntity
import app.content4.VideoEntity
import app.destination.DestinationType
import app.filter.toFilterUiModels
import app.hub.AllYearsFilterOption
import app.hub.FilterOption
import app.hub.VideoType
import app.hub.Year
import app.media2.VideoContentLoader
import app.mvi.PagingViewModel
import app.network2.DispatcherProvider
import app.network2.LokaliseResourcesHolder
import app.network2.MotoGpUrls
import app.news.PathResolver
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.analytics.VideoFilterSelected
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.sports_domain.usecase.ContentCardExtrasUseCase
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * contentRepository and tracker share the AnalyticsProvider type; contentRepository serves the
 * year and event option lookups, and tracker only receives VideoFilterSelected events.
 */
class DraneRenViewModel(
    private val videoUseCase: VideoContentLoader,
    private val contentRepository: AnalyticsProvider,
    private val contentCardExtrasUseCase: ContentCardExtrasUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: LokaliseResourcesHolder,
    private val tracker: AnalyticsProvider,
    private val urlProvider: PathResolver,
) : PagingViewModel<DraneRenFilterState, DraneRenIntent, VideoEntity>(
    dispatcherProvider = dispatcherProvider,
    refreshOnInit = true,
) {

    /**
     * These are query inputs shared with fetchPage and refreshContent, which can run on the io
     * dispatcher, so every access to either list is guarded by the monitor of filterIds, including
     * reads of filterLabels.
     */
    private val filterIds = ArrayList<String>()
    private val filterLabels = ArrayList<String>()

    /**
     * Holds the latest event-option load started by a year selection, so a newer year choice can
     * cancel it before its result overwrites the event options.
     */
    private var eventFiltersJob: Job? = null

    init {
        // The error is cleared before the load starts, so a retry shows no stale error;
        // flatMapLatest cancels a refresh still in flight when a new trigger arrives, and
        // distinctUntilChanged skips a state equal to the one applied before.
        refreshTrigger
            .onEach { updateState { it.copy(error = null) } }
            .flatMapLatest { forceRefresh -> flow { emit(refreshContent(forceRefresh)) } }
            .flowOn(dispatcherProvider.io)
            .distinctUntilChanged()
            .onEach { newState -> updateState { newState } }
            .launchIn(viewModelScope)
    }

    /**
     * Only the loading flag is cleared here; the error is not stored in state, and the user learns
     * of it through a one-shot ShowSnackBar event.
     */
    override fun onError(error: ErrorInfo) {
        updateState { it.copy(isLoading = false) }
        sendEvent { ShowSnackBar }
    }

    /**
     * True only when the item's id occurs more than once in data. Example: ids [a, b, a] with item
     * a gives a count of 2, so true; item b gives 1, so false.
     */
    fun isDuplicate(item: VideoEntity, data: List<VideoEntity>): Boolean =
        data.count { it.id == item.id } > 1

    override suspend fun handleAction(action: DraneRenIntent) {
        when (action) {
            LoadFilters -> observeFilters()

            OpenTypeFilter -> {
                // state is read before selectedFilter is set, but only its filters list is used,
                // and that update leaves the list unchanged. selectedFilter is set even when no
                // matching filter exists, so a later OnFilterSelected still goes to that branch
                // although no sheet was shown; the other three sheets follow the same steps.
                val state = currentState
                updateState { it.copy(selectedFilter = FilterType.Type) }
                val filter = state.filters.firstOrNull { it is TypeFilter } as? TypeFilter
                val title = resourceProvider.context.getString(R.string.video_hub_type_filter_title)
                if (filter != null) {
                    sendEvent { ShowFilterSheet(filter, title) }
                }
            }

            OpenYearFilter -> {
                val state = currentState
                updateState { it.copy(selectedFilter = FilterType.Year) }
                val filter = state.filters.firstOrNull { it is YearFilter } as? YearFilter
                val title = resourceProvider.context.getString(R.string.video_hub_year_filter_title)
                if (filter != null) {
                    sendEvent { ShowFilterSheet(filter, title) }
                }
            }

            OpenEventFilter -> {
                val state = currentState
                updateState { it.copy(selectedFilter = FilterType.Event) }
                val filter = state.filters.firstOrNull { it is EventFilter } as? EventFilter
                val title = resourceProvider.context.getString(R.string.video_hub_event_filter_title)
                if (filter != null) {
                    sendEvent { ShowFilterSheet(filter, title) }
                }
            }

            OpenCategoryFilter -> {
                val state = currentState
                updateState { it.copy(selectedFilter = FilterType.Category) }
                val filter = state.filters.firstOrNull { it is CategoryFilter } as? CategoryFilter
                val title = resourceProvider.context.getString(R.string.video_hub_category_filter_title)
                if (filter != null) {
                    sendEvent { ShowFilterSheet(filter, title) }
                }
            }

            // With selectedFilter cleared, a later OnFilterSelected falls into the else branch;
            // the query lists are rebuilt so the choice made in the closed sheet takes effect.
            FilterSheetDismissed -> {
                updateState { it.copy(selectedFilter = null) }
                updateFilterLabels()
            }

            RetryLoad -> reload()

            LoadMore -> loadNextPage()

            is VideoClick -> sendEvent { OpenVideo(action.video) }

            is OnFilterSelected -> {
                // The option is applied to the filter whose sheet was opened last; with no sheet
                // open nothing is tracked or stored, but the labels are still rebuilt below.
                when (currentState.selectedFilter) {
                    FilterType.Type -> {
                        tracker.track(
                            VideoFilterSelected(
                                destinationType = DestinationType.Type,
                                filterValue = action.filter.title.value.toString()
                            )
                        )
                        updateState { state ->
                            state.copy(filters = state.filters.map { if (it is TypeFilter) it.copy(selected = action.filter) else it })
                        }
                    }

                    FilterType.Year -> {
                        val filter = action.filter
                        val title = filter.title
                        tracker.track(
                            VideoFilterSelected(
                                destinationType = DestinationType.Year,
                                filterValue = title.value.toString()
                            )
                        )
                        updateState { state ->
                            state.copy(filters = state.filters.map { if (it is YearFilter) it.copy(selected = action.filter) else it })
                        }
                        // The previous event-option load is cancelled first, so choosing the
                        // option with id "0" only cancels it and leaves the current event options
                        // in place.
                        eventFiltersJob?.cancel()
                        if (filter.id != "0") {
                            // Fall back to the current year when the option carries no year text
                            val season = (title.value as? String) ?: OffsetDateTime.now().year.toString()
                            eventFiltersJob = viewModelScope.launch(dispatcherProvider.io) {
                                // On Failure the event options stay as they were and no error
                                // reaches the state.
                                val result = contentRepository.getEventFilters(season)
                                if (result is Success) {
                                    updateState { state ->
                                        state.copy(filters = state.filters.map { if (it is EventFilter) it.copy(options = result.value) else it })
                                    }
                                }
                            }
                        }
                    }

                    FilterType.Event -> {
                        tracker.track(
                            VideoFilterSelected(
                                destinationType = DestinationType.Event,
                                filterValue = action.filter.title.value.toString()
                            )
                        )
                        updateState { state ->
                            state.copy(filters = state.filters.map { if (it is EventFilter) it.copy(selected = action.filter) else it })
                        }
                    }

                    FilterType.Category -> {
                        tracker.track(
                            VideoFilterSelected(
                                destinationType = DestinationType.Category,
                                filterValue = action.filter.title.value.toString()
                            )
                        )
                        updateState { state ->
                            state.copy(filters = state.filters.map { if (it is CategoryFilter) it.copy(selected = action.filter) else it })
                        }
                    }

                    else -> Unit
                }
                // Runs after every selection so that the next page request uses the new filters.
                updateFilterLabels()
            }
        }
    }

    /**
     * Called from the refreshTrigger pipeline, where the returned state replaces the whole current
     * state, so every field not set in the copies below comes from currentState at the moment of
     * return.
     */
    suspend fun refreshContent(forceRefresh: Boolean): DraneRenFilterState {
        updateState { it.copy(isLoading = true) }

        // --- Step 1: Fetch filter options ---
        when (val filtersResult = fetchFilterOptions()) {
            is Failure -> {
                // When the year options fail, no videos are requested, and the year filter is
                // shown disabled and no longer loading next to the error.
                val state = currentState
                return state.copy(
                    isLoading = false,
                    error = filtersResult.error,
                    filters = currentState.filters.toFilterUiModels(false).map {
                        if (it is YearFilter) it.copy(isEnabled = false, isLoading = false) else it
                    },
                )
            }

            is Success -> updateState { state ->
                state.copy(filters = state.filters.map { if (it is YearFilter) it.copy(options = filtersResult.value) else it })
            }
        }

        // --- Step 2: Fetch videos ---
        val combinedResult = when (
            val videosResult = videoUseCase.loadVideoPage(
                pageSize = 10,
                filterYears = synchronized(filterIds) { ArrayList(filterIds) },
                filterValues = synchronized(filterIds) { ArrayList(filterLabels) },
                shouldFetchFromNetwork = forceRefresh
            )
        ) {
            is Success -> {
                // A failure of either the video page or the content card extras makes the whole
                // result a Failure, so a page that loaded is dropped when the extras fail;
                // forceRefresh decides whether the loader may use the network.
                val pagedVideoData = videosResult.value
                // Pair the page with the content card extras
                when (val contentCardExtrasResult = contentCardExtrasUseCase.execute()) {
                    is Success -> Success(pagedVideoData to contentCardExtrasResult.value)
                    is Failure -> Failure(contentCardExtrasResult.error)
                }
            }

            is Failure -> Failure(videosResult.error)
        }

        // --- Compose final combined state ---
        return when (combinedResult) {
            is Failure -> {
                // A video or extras failure keeps the existing data but records the error.
                val state = currentState
                state.copy(
                    isLoading = false,
                    error = combinedResult.error,
                    filters = currentState.filters.toFilterUiModels(false),
                )
            }

            is Success -> {
                // The extras value is discarded here and only decides success. Items are
                // de-duplicated by id, keeping the first occurrence, and canLoadMore comes from
                // hasMorePages on the fetched page.
                val (pagedData, _) = combinedResult.value
                val items = pagedData.data
                val newPaginatedInfo = hasMorePages(pagedData)
                val state = currentState
                state.copy(
                    isLoading = false,
                    canLoadMore = newPaginatedInfo,
                    lastFetchedCount = pagedData.countItemsOnPage(),
                    data = items.distinctBy { it.id },
                    isLoadingMore = false,
                )
            }
        }
    }

    /**
     * Example: two years from getFilterOptions give a list of three, with AllYearsFilterOption at
     * index 0, Year(years[0]) at 1 and Year(years[1]) at 2; an empty list still yields the single
     * all-years option.
     */
    suspend fun fetchFilterOptions(): Result<List<FilterOption>> =
        when (val yearResult = contentRepository.getFilterOptions()) {
            is Success -> {
                val years = yearResult.value
                // The "all years" option always comes first
                Success(List<FilterOption>(years.size + 1) { i -> if (i == 0) AllYearsFilterOption else Year(years[i - 1]) })
            }

            is Failure -> Failure(yearResult.error)
        }

    /**
     * Each call starts a new collection and leaves earlier ones running. A failure stores the
     * error and continues with an empty list, which replaces the year options and clears the year
     * filter's loading flag.
     */
    fun observeFilters() {
        flow { emit(fetchFilterOptions()) }
            .map { yearResult ->
                when (yearResult) {
                    is Success -> yearResult.value
                    is Failure -> {
                        updateState { it.copy(error = yearResult.error) }
                        emptyList()
                    }
                }
            }
            .flowOn(dispatcherProvider.io)
            .onEach { years ->
                updateState { state ->
                    state.copy(filters = state.filters.map { if (it is YearFilter) it.copy(options = years, isLoading = false) else it })
                }
            }
            .distinctUntilChanged()
            .launchIn(viewModelScope)
    }

    /**
     * Page size reported to the paging base; it matches the 10 passed to every loadVideoPage call
     * here.
     */
    override fun getItemCount(): Int = 10

    /**
     * state.data is set to the fetched items, leaving out any whose id already appears more than
     * once in the current data; pageIndex is not used.
     */
    override fun addItems(
        fetchedItems: ArrayList<VideoEntity>,
        pageIndex: Int,
    ) {
        // Update the page store with fetched items
        updateState { state ->
            state.copy(
                data = fetchedItems.filter { !isDuplicate(it, state.data) },
            )
        }
    }

    /**
     * Tracks next-page loading apart from isLoading, which belongs to the full refresh.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { it.copy(isLoadingMore = isLoading) }
    }

    override fun containsItem(
        item: VideoEntity,
        list: ArrayList<VideoEntity>,
    ): Boolean = isDuplicate(item, list)

    override fun onPageLoaded() {
        updateState { it.copy(isLoading = false) }
    }

    override fun isPagingEnabled(): Boolean = true

    override fun getItems(): List<VideoEntity> = currentState.data

    /**
     * Both lists are rebuilt from scratch on every change and paging restarts, because fetchPage
     * and refreshContent read them.
     */
    fun updateFilterLabels() {
        // Clearing, resetting paging and refilling all happen under one lock, so a copy taken in
        // fetchPage or refreshContent never sees a list while it is partly filled.
        synchronized(filterIds) {
        filterIds.clear()
        filterLabels.clear()
        resetPaging()

        for (filter in currentState.filters) {
            // "0" marks the unfiltered option
            if (filter.selected.id == "0") continue
            // Type selections go into filterIds, which loadVideoPage receives as filterYears; the
            // other filters add a prefixed tag to filterLabels.
            when (filter) {
                is TypeFilter -> filterIds.add(filter.typeValue)

                is EventFilter -> {
                    // No label is added when no option's title matches
                    // selectedValue; when several match, the final one wins.
                    val option = filter.options.lastOrNull { filter.selectedValue == it.title } ?: continue
                    filterLabels.add(tagFor(filter, option.id))
                }

                is CategoryFilter -> {
                    val option = filter.options.last { filter.selectedValue == it.title }
                    filterLabels.add(tagFor(filter, option.id))
                }

                else -> {
                    // Year filters land here: a String selected value gives "MOTOGP_SEASON:" plus
                    // that text, and any other value gives the bare prefix.
                    val value = filter.selectedValue?.value as? String ?: ""
                    filterLabels.add(tagFor(filter, value))
                }
            }
        }
        }

        // An entry in either list, even an empty or bare-prefix tag, counts as an active filter.
        if (filterLabels.isEmpty() && filterIds.isEmpty()) {
            updateState { it.copy(hasActiveFilters = false) }
        } else {
            updateState { it.copy(hasActiveFilters = true) }
        }
        // The year options are reloaded after every rebuild.
        observeFilters()
    }

    override fun createInitialState(): DraneRenFilterState {
        // The type filter starts on ALL_VIDEOS and the year filter on the all-years option, its
        // only option until fetchFilterOptions fills the list; the event and category filters
        // start empty with nothing selected.
        val typeFilter = TypeFilter(VideoType.entries.toList(), DraneRenFilter.typeFilterOf(VideoType.ALL_VIDEOS))
        val yearFilter = YearFilter(
            listOf(AllYearsFilterOption),
            DraneRenFilter.yearFilterOf(AllYearsFilterOption),
            true,
            true
        )
        val filters = listOf(
            typeFilter,
            yearFilter,
            EventFilter(emptyList(), null, false, false),
            CategoryFilter(emptyList(), null, false, false),
        ).toFilterUiModels(false)
        // urlProvider must be a MotoGpUrls or this cast throws; the logo path is the remote config
        // value for "assets_path" plus a fixed suffix.
        val logoUrl = (urlProvider as MotoGpUrls).remoteConfig.getString("assets_path") + "/brand/mgp-logo-on-dark.svg"
        return DraneRenFilterState(true, null, false, filters, null, true, 10, emptyList(), false, false, logoUrl)
    }

    /**
     * The pageSize argument is not forwarded, so every request asks for 10; the filter lists are
     * copied under the filterIds lock so a later rebuild cannot change a request already made.
     */
    override suspend fun fetchPage(
        page: Int,
        pageSize: Int,
    ): Result<PaginatedEntity> = videoUseCase.loadVideoPage(
        pageNumber = page,
        pageSize = 10,
        filterYears = synchronized(filterIds) { ArrayList(filterIds) },
        filterValues = synchronized(filterIds) { ArrayList(filterLabels) },
    )

    companion object {
        // Builds the tag sent to the video query for a season, event or category filter
        fun tagFor(filter: DraneRenFilter, value: String): String {
            // Only year, event and category filters get a prefix, and any other filter returns an
            // empty string. Example: a CategoryFilter with value "x" gives "MOTOGP_CATEGORY:x".
            val prefix = when (filter) {
                is YearFilter -> "MOTOGP_SEASON:"
                is EventFilter -> "MOTOGP_EVENT:"
                is CategoryFilter -> "MOTOGP_CATEGORY:"
                else -> return ""
            }
            return prefix + value
        }
    }
}
