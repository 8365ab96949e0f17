package app.results2

import androidx.lifecycle.viewModelScope
import app.compose.util.markSelectedItems
import app.event.FlowModes
import app.event.MotoGpResultsAndFiltersEntity
import app.event.ResultsFilterController
import app.nordetec.MotoGpNordeTec
import app.mvi.ScreenState
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.network2.LokaliseResourcesHolder
import app.network2.UrlProvider
import app.news.PathResolver
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Failure
import app.orientation.mode.Success
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpResultsLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import results.ResultsStandingsFilters
import results.TabScreenBase

/**
 * Results tab. Loads happen two ways: base events through mapLatest in init, and filter changes
 * through loadJob.
 */
class ResultsViewModel(
    private val sportsUseCase: MotoGpResultsLoader,
    private val nordeTecProvider: StandingsViewModel,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: LokaliseResourcesHolder,
    private val urlProvider: PathResolver,
) : TabScreenBase() {

    private var loadJob: Job? = null

    init {
        // Every event reloads the results; a newer event cancels the running load.
        refreshStates()
            .onEach {
                // Runs before mapLatest, so loading shows even if a newer event cancels this load.
                setScreenState { (this as ResultsTabState).copy(isLoading = true) }
            }
            .mapLatest { fetchResults() }
            .flowOn(dispatcherProvider.io())
            .onEach { newState ->
                setScreenState { newState }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun fetchResults(): ResultsTabState {
        val currentState = screenState as ResultsTabState
        // Before any results have loaded, the default GP selection and the current isFiltered
        // value are used.
        val selection = currentState.results
            ?: MotoGpResultsAndFiltersEntity(
                results = emptyList(),
                listOf(sportsUseCase.defaultSelection(FlowModes.GP)),
                lastSession = null,
                extras = nordeTecProvider.isFiltered.value as MotoGpNordeTec
            )

        return when (val result = sportsUseCase(selection)) {
            is Success -> withFilters(result.value as ResultsFilterController)
            is Failure -> withError(result.error)
        }
    }


    override fun createInitialState(): ScreenState {
        // The path starts with a slash, so the base value should not end in one.
        val url = (urlProvider as UrlProvider).remoteConfigRepo.getString("assets_path") +
                "/brand/mgp-logo-on-light.svg"

            return ResultsTabState(motoGPLogoUrl = url)
    }

    override suspend fun handleAction(action: UiIntent) {
        // Any intent that is not a ResultsAction throws ClassCastException here.
        when (val resultsAction = action as BaseAction) {
            is NoAction -> {
                refresh()
            }

            is OnFilterSelected -> {
                val motoGpFilter = resultsAction.item

                // Cancel first so a slower earlier response cannot overwrite the newer filter's
                // results.
                loadJob?.cancel()
                loadJob = null

                // The earlier load is already cancelled, so an unparseable or missing value leaves
                // no filter load running.
                val attempt = motoGpFilter.kind?.let { filterOfKind(it) } ?: return

                val currentState = screenState as ResultsTabState
                // Filters only apply once results exist; before the first load this does nothing.
                val entity = currentState.results ?: return
                val updatedEntity = entity.applyFilter(attempt) ?: return
                val updatedFilters = itemOf(motoGpFilter, updatedEntity)

                loadJob = flow {
                    emit(sportsUseCase.updateFilter(entity, updatedEntity, updatedFilters))
                }
                    .onStart {
                        setScreenState { (this as ResultsTabState).copy(isLoading = true) }
                    }
                    .distinctUntilChanged()
                    .onEach { newFilters ->
                        when (newFilters) {
                            is Failure -> {
                                setScreenState { withError(newFilters.error) }
                            }

                            is Success -> {
                                setScreenState { withFilters(newFilters.value) }
                            }
                        }
                    }
                    .flowOn(dispatcherProvider.io())
                    .launchIn(viewModelScope)
            }

            is OnRiderRowTapped -> {
                sendEffect { resultsAction }
            }

            is OnFilterTapped -> {
                sendEffect { resultsAction.filter }
            }
        }
    }

    private fun withError(error: ErrorInfo): ResultsTabState {
        val state = screenState as ResultsTabState
        // Clears loading but keeps the previous results, so the last good data stays on screen.
        return state.copy(isLoading = false, error = error, filters = state.filters.markSelectedItems(null))
    }

    @Suppress("UNCHECKED_CAST")
    private fun withFilters(results: ResultsFilterController): ResultsTabState {
        // Placeholders are dropped, and every remaining filter is shown enabled.
        val res = results.filters.withoutPlaceholders().map { filter ->
            ResultsStandingsFilters(
                filter,
                isLoading = false,
                enabled = true,

                )
        }
        return (screenState as ResultsTabState).copy(
            isLoading = false,
            results = results,
            filters = res.markSelectedItems(null)
        )
    }

}
