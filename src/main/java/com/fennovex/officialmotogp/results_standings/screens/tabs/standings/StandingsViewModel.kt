/*
 * Drives the standings tab: it loads standings whenever a refresh is requested, exposes them with
 * their filter sections, and answers filter and rider taps. State changes pass through
 * setScreenState as small functions from old state to new, while one-off navigation goes through
 * sendEffect. A refresh first clears the state and then loads. A category selection starts its own
 * job that replaces any earlier one and reuses the standings already loaded. Both paths end in
 * mapToScreenState or mapError, which copy the current screenState, so fields they don't set keep
 * their values.
 */
package com.fennovex.officialmotogp.results_standings.screens.tabs.standings

import androidx.lifecycle.viewModelScope
import app.compose.util.markSelectedItems
import app.event.Filter
import app.event.MotoGpStandingsAndFiltersEntity
import app.event.ResultsFilterController
import app.event.SessionGroupFilter
import app.network2.DispatcherProvider
import app.network2.LokaliseResourcesHolder
import app.network2.UrlProvider
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Failure
import app.orientation.mode.Success
import app.results2.RiderUtils
import app.results2.filterOfKind
import app.results2.itemOf
import app.results2.withoutPlaceholders
import app.ui.standings.OnFilterSelected
import app.ui.standings.OnFilterTapped
import app.ui.standings.OnRiderRowTapped
import app.ui.standings.OpenFilterBottomSheet
import app.ui.standings.OpenWebView
import app.ui.standings.StandingsAction
import app.ui.standings.StandingsEffect
import app.ui.standings.StandingsTabState
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpStandingsUseCase
import com.fennovex.officialmotogp.sports_domain.usecase.loadStandings
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import results.ResultsStandingsFilters

class StandingsViewModel(
    private val getStandingsUseCase: MotoGpStandingsUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: LokaliseResourcesHolder,
    private val urlProvider: UrlProvider
) : BaseViewModel2<StandingsTabState, StandingsAction, StandingsEffect>() {

    /**
     * mapLatest cancels a load still running when a newer refresh arrives. flowOn moves the
     * clearing step and the load onto the IO dispatcher, but the final state update runs on the
     * viewModelScope dispatcher.
     */
    init {
        // Every refresh request resets the screen and reloads the standings
        refreshStates()
            .onEach { setScreenState(EmptyStateUpdate(this)) }
            .mapLatest { loadStandings() }
            .flowOn(dispatcherProvider.io())
            .onEach { setScreenState(SetStandingsStateUpdate(it)) }
            .launchIn(viewModelScope)
    }

    /**
     * The request carries an entity with two empty lists. A Failure keeps the previous standings
     * through mapError, while a Success replaces them.
     */
    private suspend fun loadStandings(): StandingsTabState =
        when (val result = getStandingsUseCase.loadStandings(MotoGpStandingsAndFiltersEntity(emptyList(), emptyList()))) {
            is Failure -> mapError(result.error)
            is Success -> mapToScreenState(result.value)
        }

    /**
     * The passed state is ignored. The value was built from screenState when the load finished, so
     * applying it overwrites any change made in between.
     */
    private class SetStandingsStateUpdate(private val value: StandingsTabState) :
        (StandingsTabState) -> StandingsTabState {
        override fun invoke(state: StandingsTabState) = value
    }

    override fun createInitialState() = StandingsTabState(motoGPLogoUrl = logoUrl())

    private fun logoUrl() = urlProvider.remoteConfigRepo.getString("assets_path") + "/brand/mgp-logo-on-light.svg"

    /**
     * Holds the latest category request so that a new selection cancels the previous one. With
     * this, an older response can't overwrite a newer selection.
     */
    private var categoryJob: Job? = null

    /**
     * Only the category filter leads to a reload. Any other kind, or no standings loaded yet, does
     * nothing.
     */
    private suspend fun loadCategoryStandings(filter: MotoGpFilter) {
        val category = when (filter.kind?.let { filterOfKind(it) }) {
            SessionGroupFilter -> SessionGroupFilter
            else -> null
        }

        // Right after a refresh, EmptyStateUpdate has cleared standings, so a selection made
        // before the reload finishes is dropped here.
        val standings = screenState.standings
        val categories = standings?.applyFilter(SessionGroupFilter)
        if (standings != null && category != null && categories != null) {
            categoryJob?.cancel()
            // This flow emits once, with the controller updated for the chosen item. Because of
            // the flowOn below, onStart, the update call and onEach all run on the IO dispatcher.
            categoryJob = flow { emit(getStandingsUseCase.updateFilter(standings, categories, itemOf(filter, categories))) }
                .onStart { setScreenState(SelectCategoryStateUpdate(category)) }
                .conflate()
                .onEach {
                    // The Failure branch passes a lambda, so mapError reads screenState at the
                    // moment the update is applied.
                    when (it) {
                        is Success -> setScreenState(SelectStandingsStateUpdate(this, it.value))
                        is Failure -> setScreenState { mapError(it.error) }
                    }
                }
                .flowOn(dispatcherProvider.io())
                .launchIn(viewModelScope)
        }
    }

    private class SelectStandingsStateUpdate(
        private val model: StandingsViewModel,
        private val it: ResultsFilterController
    ) : (StandingsTabState) -> StandingsTabState {
        /**
         * The passed state is ignored. The result is built from the current state, and the
         * filters are rebuilt from the new standings.
         */
        override fun invoke(state: StandingsTabState): StandingsTabState = model.mapToScreenState(it)
    }

    private class SelectCategoryStateUpdate(private val category: Filter) :
        (StandingsTabState) -> StandingsTabState {
        /**
         * Marks the filters that depend on the chosen one as loading before the category request starts.
         */
        override fun invoke(state: StandingsTabState): StandingsTabState =
            state.copy(isLoading = true, filters = state.filters.markSelectedItems(category))
    }

    private class TitleStateFactory(
        private val filter: ResultsStandingsFilters,
        private val model: StandingsViewModel,
    ) : () -> StandingsEffect {
        /**
         * The title string is looked up when the effect is created, not when the factory is built.
         */
        override fun invoke(): StandingsEffect =
            OpenFilterBottomSheet(filter.items, filter.displayFilter, filter.title.resolve(model.resourceProvider))
    }

    private fun setFilterTitle(filter: ResultsStandingsFilters) {
        // A factory object is sent rather than a finished effect, so the title is resolved only
        // when the effect is built.
        sendEffect(TitleStateFactory(filter, this))
    }

    override suspend fun handleAction(action: StandingsAction) {
        when (action) {
            is OnFilterTapped -> setFilterTitle(action.filter)
            is OnFilterSelected -> loadCategoryStandings(action.item)
            is OnRiderRowTapped -> sendEffect {
                // The URL is built from the tapped rider and urlProvider. The rider's full name
                // goes along with it as a second value.
                OpenWebView(RiderUtils.buildRiderUrl(action.rider, urlProvider), action.rider.fullName)
            }
        }
    }

    /**
     * Discards the whole state, loaded standings and error included, and keeps only the logo URL.
     */
    private class EmptyStateUpdate(private val model: StandingsViewModel) :
        (StandingsTabState) -> StandingsTabState {
        override fun invoke(state: StandingsTabState): StandingsTabState =
            StandingsTabState(motoGPLogoUrl = model.logoUrl())
    }

    private fun mapToScreenState(data: ResultsFilterController): StandingsTabState {
        // The season is not offered as a filter; the category is, with its selection.
        val sections = data.filters.withoutPlaceholders().map { ResultsStandingsFilters(it, isLoading = false, enabled = true) }
        // Each non-placeholder filter becomes a section that is enabled and not loading. Error and
        // logo URL are carried over from the current state.
        return screenState.copy(
            standings = data,
            isLoading = false,
            filters = sections.markSelectedItems(null)
        )
    }

    /**
     * Clears isLoading and records the error. The standings and filter sections already in the
     * state are kept, so an earlier result stays visible.
     */
    fun mapError(error: ErrorInfo): StandingsTabState =
        screenState.copy(
            isLoading = false,
            error = error,
            filters = screenState.filters.markSelectedItems(null)
        )
}
