/*
 * Keeps the racing screen's state and turns each incoming intent into either a session-selection
 * state update or a call that passes a racing error to the at-circuit-mode use case.
 */
package com.fennovex.officialmotogp.racing.screens

import com.fennovex.officialmotogp.common.base.tabbar.TabBarHost
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase

/**
 * A ViewModel in charge of handling the logic related to Racing Screen.
 *
 * @param atCircuitModeUseCase Use case for the at-circuit mode, notified of racing errors.
 */
class RacingViewModel(
    private val atCircuitModeUseCase: AtCircuitModeUseCase
) : BaseViewModel2<RacingScreenState, UiIntent, Nothing>(), TabBarHost {
    override fun getTabs(): List<Any>
        = screenState.events

    override suspend fun handleAction(action: UiIntent) {
        // Only RacingAction intents are accepted; any other UiIntent fails this cast with a
        // ClassCastException.
        handleRacingAction(action as RacingAction)
    }

    override fun createInitialState(): RacingScreenState {
        return RacingScreenState()
    }

    init {
        // Clears the loading flag once at construction, and nothing in this class sets it back.
        setScreenState { screenState.copy(isLoading = false) }
    }

    suspend fun handleRacingAction(action: RacingAction) {
        when (action) {
            is RacingAction.SelectSession -> {
                // Replaces any earlier selection and leaves the rest of the state as it was.
                setScreenState { screenState.copy(selectedSession = action.session) }
            }

            is RacingAction.ShowRacingError -> atCircuitModeUseCase.setAtCircuitMode(action.error)
        }
    }
}
