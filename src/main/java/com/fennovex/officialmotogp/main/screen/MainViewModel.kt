/*
 * Keeps the main screen's state and drives the one-time consent prompt. At construction it settles
 * at-circuit mode from the remote toggle. It then collects the user stream into state and checks
 * once, off the main thread, whether consent was shown, sending ShowOneTrust if not. Later actions
 * update consent visibility, forced dark mode and the stored consent flag.
 */
package com.fennovex.officialmotogp.main.screen

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.network2.DispatcherProvider
import app.settings.SetForcedDarkModeAction
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.common_domain.usecase.RemoteConfigUseCase
import com.fennovex.officialmotogp.onboarding_domain.usecase.OneTrustShownUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val userUseCase: UserUseCase,
    private val oneTrustShownUseCase: OneTrustShownUseCase,
    private val remoteConfig: RemoteConfigUseCase,
    private val atCircuitModeUseCase: AtCircuitModeUseCase
) : BaseViewModel2<MainScreenState, MainAction, MainEvent>() {

    init {
        setupAtCircuitMode()
        // Collected on the io dispatcher until viewModelScope is cancelled; each emitted user
        // replaces only the user field of the state.
        userUseCase.observeUser()
            .flowOn(dispatcherProvider.io())
            .onEach { user ->
                setScreenState {
                    screenState.copy(user = user)
                }
            }
            .launchIn(viewModelScope)
        // Wraps the suspend check in a one-value flow so that it runs on io, so the prompt effect
        // goes out at most once per view model.
        flow { emit(oneTrustShownUseCase.isShown()) }
            .flowOn(dispatcherProvider.io())
            .onEach { isAlreadyShown ->
                if (!isAlreadyShown) {
                    sendEffect { MainEvent.ShowOneTrust }
                }
            }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): MainScreenState {
        return MainScreenState()
    }

    override suspend fun handleAction(action: MainAction) {
        when (action) {
            is MainAction.OneTrustVisibility -> {
                setScreenState {
                    // At-circuit mode is read again here, so the state picks up the stored value
                    // each time consent visibility changes.
                    screenState.copy(
                        isOneTrustVisible = action.visible,
                        isAtCircuitMode = atCircuitModeUseCase.isAtCircuitMode()
                    )
                }
            }

            // A tab that shows its screen dark (the tab bar's ForceDarkModeEffect) forces the theme.
            is SetForcedDarkModeAction -> setScreenState { screenState.copy(isForcedDarkMode = action.darkModeOn) }

            MainAction.OneTrustAccepted -> {
                oneTrustShownUseCase.setOneTrustShown(true)
            }
        }
    }

    fun setupAtCircuitMode() {
        val isToggleEnabled =
            remoteConfig.isFeatureEnabled("at_circuit_toggle_enabled")

        // At-circuit mode is forced off while the remote toggle is disabled
        if (!isToggleEnabled) {
            // This is written before the state update below, which reads the mode back, so with
            // the toggle off isAtCircuitMode in the state is false.
            atCircuitModeUseCase.setAtCircuitMode(false)
        }

        setScreenState {
            screenState.copy(
                isAtCircuitToggleEnabled = isToggleEnabled,
                isAtCircuitMode = atCircuitModeUseCase.isAtCircuitMode()
            )
        }
    }
}
