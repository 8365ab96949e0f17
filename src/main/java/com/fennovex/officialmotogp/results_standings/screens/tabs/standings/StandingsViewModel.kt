package com.fennovex.officialmotogp.results_standings.screens.tabs.standings

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.extension.toUrlParam
import com.fennovex.officialmotogp.common_domain.provider.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.provider.ResourceProvider
import com.fennovex.officialmotogp.common_domain.provider.UrlProvider
import com.fennovex.officialmotogp.results_standings.extension.startLoading
import com.fennovex.officialmotogp.results_standings.extension.stopLoading
import com.fennovex.officialmotogp.results_standings.screens.tabs.ResultsTabViewModel
import com.fennovex.officialmotogp.results_standings.screens.tabs.FilterSection
import com.fennovex.officialmotogp.results_standings.screens.tabs.FilterSection.FilterType
import com.fennovex.officialmotogp.sports_domain.entity.StandingsEntity
import com.fennovex.officialmotogp.sports_domain.usecase.GetStandingsUseCase
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.j
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class StandingsViewModel(
    private val getStandingsUseCase: GetStandingsUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val urlProvider: UrlProvider
) : ResultsTabViewModel<StandingsScreenState, StandingsAction>() {

    init {
        // Every refresh request resets the screen and reloads the standings
        refreshStates()
            .onEach { setState(EmptyStateUpdate(this)) }
            .mapLatest { loadStandings() }
            .flowOn(dispatcherProvider.io())
            .onEach { setState(SetStandingsStateUpdate(it)) }
            .launchIn(viewModelScope)
    }

    /**
     * On error the previous standings stay in place, because mapError copies the current state.
     */
    private suspend fun loadStandings(): StandingsScreenState =
        when (val result = getStandingsUseCase.getStandings()) {
            is Result.Error -> mapError(result.error)
            is Result.Success -> mapToScreenState(result.data)
        }

    private class SetStandingsStateUpdate(private val value: StandingsScreenState) :
        (StandingsScreenState) -> StandingsScreenState {
        override fun invoke(state: StandingsScreenState) = value
    }

    override fun createInitialState() = StandingsScreenState(url = urlProvider.standingsUrl())

    /**
     * Only the "CATEGORIES" key leads to a reload. Any other key, or no standings loaded yet, does
     * nothing.
     */
    private suspend fun loadCategoryStandings(filter: MotoGpFilter) {
        val category = when (filter.key) {
            "CATEGORIES" -> FilterType.CATEGORIES
            else -> null
        }

        // Category standings are derived from the standings already loaded, so there must be a
        // first full load.
        val standings = currentState().standings
        if (standings != null && category != null) {
            j.g(
                flow { emit(getStandingsUseCase.getCategoryStandings(standings, filter.value)) }
                    .onStart { setState(SelectCategoryStateUpdate(category)) }
            )
                .onEach { setState(SelectStandingsStateUpdate(this, it)) }
                .flowOn(dispatcherProvider.io())
                .launchIn(viewModelScope)
        }
    }

    private class SelectStandingsStateUpdate(
        private val model: StandingsViewModel,
        private val it: StandingsEntity
    ) : (StandingsScreenState) -> StandingsScreenState {
        /**
         * The passed state is ignored. The result is built from currentState(), and filters are
         * replaced by one section.
         */
        override fun invoke(state: StandingsScreenState): StandingsScreenState = model.mapToScreenState(it)
    }

    private class SelectCategoryStateUpdate(private val category: FilterType) :
        (StandingsScreenState) -> StandingsScreenState {
        /**
         * Marks the chosen filter as loading before the category request starts.
         */
        override fun invoke(state: StandingsScreenState): StandingsScreenState =
            state.copy(isLoading = true, filters = state.filters.startLoading(category))
    }

    private class TitleStateFactory(
        private val filter: FilterSection,
        private val model: StandingsViewModel,
        private val titleId: Int
    ) : () -> StandingsEvent {
        /**
         * The title string is looked up when the event is created, not when the factory is built.
         */
        override fun invoke(): StandingsEvent =
            StandingsEvent.FilterTitle(filter.type, filter.value, model.resourceProvider.getString(titleId))
    }

    override fun setFilterTitle(titleId: Int, filter: FilterSection) {
        setTitleAction(TitleStateFactory(filter, this, titleId))
    }

    override suspend fun handleAction(action: StandingsAction) {
        when (action) {
            StandingsAction.Refresh -> refreshStandings()
            is StandingsAction.FilterChanged -> loadCategoryStandings(action.filter)
            is StandingsAction.ItemSelected -> setTitleAction {
                StandingsEvent.OpenDetail(
                    urlProvider.detailUrl(action.item.slug, action.item.date.toUrlParam()),
                    action.item.date
                )
            }
            StandingsAction.Reload -> refresh(true)
        }
    }

    private class EmptyStateUpdate(private val model: StandingsViewModel) :
        (StandingsScreenState) -> StandingsScreenState {
        /**
         * Drops standings, error and filters, so the screen is back to its initial state before
         * each reload.
         */
        override fun invoke(state: StandingsScreenState): StandingsScreenState =
            StandingsScreenState(url = model.urlProvider.standingsUrl())
    }

    private fun refreshStandings() {
        showFilters(currentState().filters)
    }

    private fun mapToScreenState(data: StandingsEntity): StandingsScreenState {
        // Null when either season or category is absent; that null is passed on to
        // asFilterSection.
        val selectedCategory = data.season?.category?.name
        val section = data.items.asFilterSection(selectedCategory)
        return currentState().copy(
            standings = data,
            isLoading = false,
            filters = listOf(section).stopLoading()
        )
    }

    /**
     * Keeps the standings and filters already shown and only clears their loading flags.
     */
    fun mapError(error: ErrorType): StandingsScreenState =
        currentState().copy(
            isLoading = false,
            error = error,
            filters = currentState().filters.stopLoading()
        )
}
