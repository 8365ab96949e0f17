/*
 * Holds the main screen state and updates it from three sources. The single action sets forced
 * dark mode. A remote-config flag, read once at creation, decides whether the at-circuit switch is
 * shown. A user flow fills in the user or clears it. State starts with every flag false and no
 * user, and init fills it in.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.holder.ResourceHolder
import app.mvi.StateViewModel
import app.network2.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import settings.AtCircuitModeToggle
import settings.RemoteConfigReader

class MainScreenViewModel(
    dispatcherProvider: DispatcherProvider,
    resourceHolder: ResourceHolder,
    remoteConfig: RemoteConfigReader,
    private val atCircuitModeUseCase: AtCircuitModeToggle,
) : StateViewModel<SetForcedDarkModeAction, MainScreenState>() {

    override fun createInitialState(): MainScreenState =
        MainScreenState(
            isForcedDarkMode = false,
            user = null,
            showAtCircuitSwitch = false,
            atCircuitSwitchOn = false,
        )

    override suspend fun handleAction(action: SetForcedDarkModeAction) =
        when (action) {
            is SetForcedDarkModeAction -> updateState { copy(isForcedDarkMode = action.isForced) }
        }

    init {
        val showAtCircuitToggle = remoteConfig.getBoolean("at_circuit_toggle_enabled")
        if (!showAtCircuitToggle) {
            // When the remote flag is off, the mode is disabled before the state reads its value
            // below, so that read happens after the disable.
            atCircuitModeUseCase.setEnabled(false)
        }
        updateState {
            copy(
                atCircuitSwitchOn = atCircuitModeUseCase.isAtCircuitMode(),
                showAtCircuitSwitch = showAtCircuitToggle,
            )
        }
        // Collected in viewModelScope, so updates stop when the view model is cleared; upstream
        // work runs on the IO dispatcher.
        resourceHolder.secondary
            .userFlow()
            .flowOn(Dispatchers.IO)
            .onEach { sessionStatus ->
                when (sessionStatus) {
                    is SessionStatus.LoggedIn -> updateState { copy(user = sessionStatus.userStatus) }
                    SessionStatus.LoggedOut -> updateState { copy(user = null) }
                }
            }
            .launchIn(viewModelScope)
    }
}
