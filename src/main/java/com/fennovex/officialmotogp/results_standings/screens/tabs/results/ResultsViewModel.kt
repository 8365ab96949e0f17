/*
 * Drives the results tab: each emission of refreshStates first resets the screen to the default
 * sections, then loads results on the IO dispatcher and publishes the state built from them. User
 * actions arrive through processAction, and a filter selection cancels any filter load still
 * running before it starts a new cold flow for the chosen event, category or session. Every path
 * reads and replaces the shared currentState. The job field holds the in-flight filter load so the
 * next selection can cancel it and, if needed, undo its loading flag.
 */
package com.fennovex.officialmotogp.results_standings.screens.tabs.results

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import com.fennovex.officialmotogp.common.extension.getSavedValue
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.extension.formatDate
import com.fennovex.officialmotogp.common_domain.provider.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.provider.ResourceProvider
import com.fennovex.officialmotogp.common_domain.provider.UrlProvider
import com.fennovex.officialmotogp.results_standings.ResultsTitles
import com.fennovex.officialmotogp.results_standings.extension.findEventFilter
import com.fennovex.officialmotogp.results_standings.extension.selectedFilter
import com.fennovex.officialmotogp.results_standings.screens.tabs.FilterSection
import com.fennovex.officialmotogp.results_standings.screens.tabs.FilterSection.FilterType
import com.fennovex.officialmotogp.results_standings.screens.tabs.ResultsTabViewModel
import com.fennovex.officialmotogp.sports_domain.entity.EventEntry
import com.fennovex.officialmotogp.sports_domain.entity.EventItem
import com.fennovex.officialmotogp.sports_domain.entity.SessionItem
import com.fennovex.officialmotogp.sports_domain.entity.categories
import com.fennovex.officialmotogp.sports_domain.entity.selectedCategory
import com.fennovex.officialmotogp.sports_domain.entity.selectedEvent
import com.fennovex.officialmotogp.sports_domain.entity.selectedSession
import com.fennovex.officialmotogp.sports_domain.entity.sessions
import com.fennovex.officialmotogp.sports_domain.usecase.GetResultsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Results tab view model: loads the results, builds the event, category and session filters
 * and reloads them when a filter is selected.
 */
internal class ResultsViewModel(
    private val getResultsUseCase: GetResultsUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val urlProvider: UrlProvider,
    savedStateHandle: SavedStateHandle,
) : ResultsTabViewModel() {
    /**
     * Lazy, so the saved argument is read on first use, which is when loadResults runs.
     */
    private val eventShortName by lazy { savedStateHandle.getSavedValue<String>("eventShortName") }

    /**
     * A missing or non-numeric saved value both give null here, because of toIntOrNull.
     */
    private val categoryId by lazy { savedStateHandle.getSavedValue<String>("categoryLegacyId")?.toIntOrNull() }

    private val sessionAcronym by lazy { savedStateHandle.getSavedValue<String>("sessionAcronym") }

    // Job of the running filter change, cancelled when a new filter is applied.
    private var job: Job? = null

    /**
     * flowOn applies to the operators above it, so the reset and loadResults run on IO. The final
     * onEach runs in viewModelScope's context.
     */
    init {
        refreshStates().onEach {
            setScreenState { ResultsScreenState(sections = urlProvider.defaultSections()) }
        }.map {
            // The map step has to finish before a state is emitted. The reset state stays on
            // screen until getResults returns.
            loadResults()
        }.flowOn(
            dispatcherProvider.io(),
        ).onEach { state ->
            setScreenState { state }
        }.launchIn(viewModelScope)
    }

    override suspend fun processAction(action: ResultsAction) {
        when (action) {
            ResultsAction.OpenSelectedFilter -> openSelectedFilter()
            ResultsAction.ResetSelection -> resetSelection()
            ResultsAction.OpenSessionFilter -> openSessionFilter()
            ResultsAction.Refresh -> refresh(true)
            is ResultsAction.SelectFilterAction -> applyFilter(action.filter)
            is ResultsAction.SelectItemAction -> emitEffect {
                // The URL is built from the item path and the item id after formatDate. The
                // unformatted id is passed as the effect's second argument.
                ResultsEffect.OpenUrl(
                    urlProvider.buildUrl(action.item.path, action.item.id.formatDate()),
                    action.item.id,
                )
            }
        }
    }

    /**
     * Nothing is emitted when no event filter exists yet.
     */
    private fun openSelectedFilter() {
        currentState.eventFilter?.let { showFilter(ResultsTitles.EVENT_FILTER, it) }
    }

    private fun resetSelection() {
        resetFilters(currentState.filters)
    }

    /**
     * Nothing is emitted when no session filter exists yet.
     */
    private fun openSessionFilter() {
        currentState.sessionFilter?.let { showFilter(ResultsTitles.SESSION_FILTER, it) }
    }

    private suspend fun applyFilter(filter: MotoGpFilter) {
        // This is read before cancel. A load cancelled between onStart and its result would
        // otherwise leave isLoading true with no later state to clear it.
        val wasLoading = job?.isActive == true
        job?.cancel()
        job = null
        // A type string outside the three known names maps to null, and no reload is started.
        val section = when (filter.type) {
            "EVENTS" -> FilterType.EVENTS
            "CATEGORIES" -> FilterType.CATEGORIES
            "SESSIONS" -> FilterType.SESSIONS
            else -> null
        }
        // Selections are ignored until a load has produced data.
        val data = currentState.data

        if (data != null && section != null) {
            val resultsFlow = when (section) {
                FilterType.EVENTS -> {
                    // Reselecting the current event starts no load. For example, pick event B and
                    // then quickly pick A, which is still selected: B's job is cancelled,
                    // wasLoading is true, and isLoading is cleared with the event filter restored.
                    if (data.selectedEvent()?.event?.id == filter.id) {
                        if (wasLoading) setScreenState { copy(isLoading = false, filters = filters.findEventFilter()) }
                        return
                    }
                    // The flow is cold, so getEvents runs only when it is launched below.
                    flow { emit(getResultsUseCase.getEvents(data, filter.id)) }
                }

                FilterType.CATEGORIES -> {
                    if (data.selectedCategory()?.category?.id == filter.id) {
                        if (wasLoading) setScreenState { copy(isLoading = false, filters = filters.findEventFilter()) }
                        return
                    }
                    flow { emit(getResultsUseCase.getCategories(data, filter.id)) }
                }

                FilterType.SESSIONS -> {
                    if (data.selectedSession()?.session?.id == filter.id) {
                        if (wasLoading) setScreenState { copy(isLoading = false, filters = filters.findEventFilter()) }
                        return
                    }
                    flow { emit(getResultsUseCase.getSessions(data, filter.id)) }
                }
            }
            // onStart shows loading and marks the chosen section before the fetch runs. The
            // launched job is kept so the next selection can cancel it.
            job = resultsFlow.onStart {
                setScreenState {
                    copy(isLoading = true, filters = filters.selectedFilter(section))
                }
            }.conflate().onEach { data ->
                setScreenState { buildState(data) }
            }.flowOn(dispatcherProvider.io()).launchIn(viewModelScope)
        }
    }

    /**
     * Existing data is kept; only loading is cleared, the error is set and the filters are
     * recomputed through findEventFilter.
     */
    override fun buildErrorState(error: ErrorType): ResultsScreenState =
        currentState.copy(isLoading = false, error = error, filters = currentState.filters.findEventFilter())

    /**
     * The three saved arguments go to getResults as they are, including any nulls.
     */
    private suspend fun loadResults(): ResultsScreenState =
        when (val result = getResultsUseCase.getResults(eventShortName, categoryId, sessionAcronym)) {
            is Result.Error -> buildErrorState(result.error)
            is Result.Success -> buildState(result.data)
        }

    /**
     * Other fields of currentState carry over through copy. Only data, loading and filters are
     * replaced.
     */
    private fun buildState(data: List<EventEntry>): ResultsScreenState {
        val events = data.map { it.event }
        val sections = listOf(
            events.buildEventSection(data.selectedEvent()?.event?.id),
            buildCategorySection(data.categories(), data.selectedCategory()?.category?.id),
            data.sessions().buildSessionSection(data.selectedSession()?.session?.id),
        )
        // The sections are listed as event, category, session; findEventFilter receives them in
        // that order.
        return currentState.copy(data = data, isLoading = false, filters = sections.findEventFilter())
    }

    private fun List<EventItem>.buildEventSection(selectedEventId: String?): FilterSection.EventFilterSection {
        // The filter is chosen by fallback. Use the item matching the selected id, else the first
        // item, else the empty filter. For example, selected id "x" with items [a, b] gives a's
        // filter, and an empty list gives the empty one.
        val filter = selectedEventId?.let { id -> find { it.id == id }?.let { FilterSection.toEventFilter(it) } }
            ?: firstOrNull()?.let { FilterSection.toEventFilter(it) }
            ?: FilterSection.EmptyFilterSection().filter
        return FilterSection.EventFilterSection(this, filter)
    }

    private fun List<SessionItem>.buildSessionSection(selectedSessionId: String?): FilterSection.SessionFilterSection {
        // This uses the same fallback as the event section: the matching session, else the first
        // session, else the empty filter.
        val filter = selectedSessionId?.let { id -> find { it.id == id }?.let { FilterSection.toSessionFilter(it) } }
            ?: firstOrNull()?.let { FilterSection.toSessionFilter(it) }
            ?: FilterSection.EmptyFilterSection().filter
        return FilterSection.SessionFilterSection(this, filter)
    }

    /**
     * The title is resolved from the resource id when the effect is built.
     */
    override fun showFilter(filterTitleId: Int, filter: FilterSection) {
        emitEffect {
            ResultsEffect.ShowFilter(
                filter.type,
                filter.filter,
                resourceProvider.getString(filterTitleId),
            )
        }
    }

    /**
     * This is the same default-sections state that each refresh first resets to.
     */
    override fun createInitialState() = ResultsScreenState(sections = urlProvider.defaultSections())
}
