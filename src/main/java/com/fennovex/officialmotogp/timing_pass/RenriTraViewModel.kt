/*
 * Loads a page for a year and an at-circuit flag read from saved state, and exposes it as screen
 * state. Loading starts at construction and again on each reload action, running the use case on
 * the IO dispatcher. An invalid refresh token logs the user out, then records the error and sends
 * a dismiss event.
 */
package com.fennovex.officialmotogp.timing_pass

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.timing_pass_domain.RenriTraUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RenriTraViewModel(
    private val renriTraUseCase: RenriTraUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel2<RenriTraState, RenriTraAction, RenriTraEvent>() {

    /**
     * When a key is missing, the year and race name default to empty and the flag to false.
     */
    override fun createInitialState(): RenriTraState = RenriTraState(
        year = savedStateHandle.savedStateValue("timing_pass_year", ""),
        raceName = savedStateHandle.savedStateValue("timing_pass_race_name", ""),
        atCircuit = savedStateHandle.savedStateValue("timing_pass_at_circuit", false),
    )

    init {
        loadRenriTra()
    }

    fun loadRenriTra() {
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val result = renriTraUseCase.getRenriTra(screenState.year, screenState.atCircuit)) {
                is Result.Failure -> {
                    when (result.error) {
                        // Only this error type leads to logout, and its state change waits until
                        // logout finishes.
                        ErrorType.RefreshTokenInvalid -> launchErrorHandling(result.error)
                        else -> setScreenState { copy(isLoading = false, error = result.error) }
                    }
                }
                is Result.Success -> setScreenState {
                    // Success clears any earlier error, so a reload after a failure shows no stale
                    // error.
                    copy(isLoading = false, error = null, page = result.data)
                }
            }
        }
    }

    override suspend fun handleAction(action: RenriTraAction) {
        when (action) {
            RenriTraAction.ReloadAction -> {
                // The loading flag is raised before reloading, and loadRenriTra lowers it on each
                // outcome.
                setScreenState { copy(isLoading = true) }
                loadRenriTra()
            }
            RenriTraAction.EventAction -> sendEffect { RenriTraEvent.OpenEvent }
            is RenriTraAction.StateAction -> setScreenState { screenState.copy(event = action.state) }
        }
    }

    /**
     * The error state and dismiss event are set only after logout emits, collected in
     * viewModelScope.
     */
    fun launchErrorHandling(error: ErrorType) = flow<Unit> {
        logoutUseCase.logout()
        emit(Unit)
    }.flowOn(dispatcherProvider.io()).onEach {
        setScreenState { copy(isLoading = false, error = error) }
        sendEffect { RenriTraEvent.DismissEvent }
    }.launchIn(viewModelScope)
}
