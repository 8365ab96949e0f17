package com.fennovex.officialmotogp.results_standings.screens

import androidx.lifecycle.SavedStateHandle
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.results_standings.navigation.ResultsNavigation.ResultsTabType

/**
 * A ViewModel in charge of handling the logic related to the Results & Standings Screen.
 *
 * @param savedStateHandle Saved state holding the initially selected tab under the "tab" key.
 * @param atCircuitModeUseCase Use case for the at-circuit mode, which the screen's switch sets.
 */
class ResultsStandingsViewModel(
    savedStateHandle: SavedStateHandle,
    private val atCircuitModeUseCase: AtCircuitModeUseCase,
) : BaseViewModel2<ResultsScreenState, UiIntent, Nothing>() {

    /**
     * Lazy caches the first read, which happens in init, so later changes to the "tab" entry are
     * not seen.
     */
    private val tabState by lazy(SavedTabReader(savedStateHandle))

    override suspend fun handleAction(action: UiIntent) {
        // The cast throws ClassCastException if an action other than a ResultsAction reaches this
        // ViewModel.
        handleStandingsAction(action as ResultsAction)
    }

    override fun createInitialState(): ResultsScreenState {
        return ResultsScreenState()
    }

    init {
        setScreenState {
            screenState.copy(
                isLoading = false,
                selectedTab = when (tabState) {
                    // STANDINGS opens the second tab (index 1); every other tab type falls back to
                    // index 0.
                    ResultsTabType.STANDINGS -> 1
                    else -> 0
                }
            )
        }
    }

    suspend fun handleStandingsAction(action: ResultsAction) {
        when (action) {
            is ResultsAction.TabSelected -> {
                // A tab picked by the user overrides the starting tab; the saved state is not
                // written back.
                setScreenState { screenState.copy(selectedTab = action.tab) }
            }

            is ResultsAction.SetAtCircuitMode -> atCircuitModeUseCase.setAtCircuitMode(action.enabled)
        }
    }
}
