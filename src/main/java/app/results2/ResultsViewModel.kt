package app.results2

import androidx.lifecycle.viewModelScope
import app.compose.util.markSelectedItems
import app.event.FlowModes
import app.event.MotoGpResultsAndFiltersEntity
import app.event.ResultsFilterController
import app.mvi.ScreenState
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.network2.LokaliseResourcesHolder
import app.news.PathResolver
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Result
import app.util2.CoroutineUtils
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
        events
            .onEach {
                // Runs before mapLatest, so loading shows even if a newer event cancels this load.
                updateState<ResultsTabState> { copy(isLoading = true) }
            }
            .mapLatest { fetchResults() }
            .flowOn(dispatcherProvider.io)
            .onEach { newState ->
                updateState<ResultsTabState> { newState }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun fetchResults(): ResultsTabState {
        val currentState = state as ResultsTabState
        // Before any results have loaded, the default GP selection and the current isFiltered
        // value are used.
        val selection = currentState.results
            ?: MotoGpResultsAndFiltersEntity(
                levelFilters = emptyList(),
                listOf(sportsUseCase.defaultSelection(FlowModes.GP)),
                standingsFilters = null,
                extras = nordeTecProvider.isFiltered.value
            )

        return when (val result = sportsUseCase(selection)) {
            is Result.Success -> withFilters(result.value)
            is Result.Failure -> withError(result.error)
        }
    }


    override fun createInitialState(): ScreenState {
        // The path starts with a slash, so the base value should not end in one.
        val url = urlProvider.remoteConfigRepo.getString("assets_path") +
                "/brand/mgp-logo-on-light.svg"

            return ResultsTabState(motoGPLogoUrl = url)
    }

    override suspend fun handleAction(action: UiIntent) {
        // Any intent that is not a ResultsAction throws ClassCastException here.
        when (val resultsAction = action as ResultsAction) {
            NoAction -> {
                launchLazy()
            }

            is OnFilterSelected -> {
                val motoGpFilter = resultsAction.filter

                // Cancel first so a slower earlier response cannot overwrite the newer filter's
                // results.
                loadJob?.cancel()
                loadJob = null

                // The earlier load is already cancelled, so an unparseable or missing value leaves
                // no filter load running.
                val attempt = motoGpFilter.sendPatchesBucketImage?.let { CoroutineUtils.parseFilter(it) } ?: return

                val currentState = state as ResultsTabState
                // Filters only apply once results exist; before the first load this does nothing.
                val entity = currentState.results ?: return
                val updatedEntity = entity.applyFilter(attempt) ?: return
                val updatedFilters = CoroutineUtils.toSelection(motoGpFilter, updatedEntity)

                loadJob = flow {
                    emit(sportsUseCase(updatedEntity, updatedFilters))
                }
                    .onStart {
                        updateState<ResultsTabState> { copy(isLoading = true) }
                    }
                    .distinctUntilChanged()
                    .onEach { newFilters ->
                        when (newFilters) {
                            is Result.Failure -> {
                                updateState<ResultsTabState> { withError(newFilters.error) }
                            }

                            is Result.Success -> {
                                updateState<ResultsTabState> { withFilters(newFilters.value) }
                            }
                        }
                    }
                    .flowOn(dispatcherProvider.io)
                    .launchIn(viewModelScope)
            }

            is OnRiderRowTapped -> {
                sendLazyAction { resultsAction }
            }

            is OnFilterTapped -> {
                sendLazyAction { resultsAction.filter }
            }
        }
    }

    private fun withError(error: ErrorInfo): ResultsTabState {
        val state = state as ResultsTabState
        // Clears loading but keeps the previous results, so the last good data stays on screen.
        return state.copy(isLoading = false, error = error, filters = state.filters.markSelectedItems(null))
    }

    @Suppress("UNCHECKED_CAST")
    private fun withFilters(results: ResultsFilterController): ResultsTabState {
        // Placeholders are dropped, and every remaining filter is shown selected and enabled.
        val res = results.filters.withoutPlaceholders().map { filter ->
            ResultsStandingsFilters(
                filter as ResultsFilterController.Filter<Any>,
                selected = true,
                enabled = true,

                )
        }
        return (state as ResultsTabState).copy(
            isLoading = false,
            results = results,
            filters = res.markSelectedItems(null)
        )
    }

}
