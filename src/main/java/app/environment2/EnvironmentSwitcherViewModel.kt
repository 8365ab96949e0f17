/*
 * Lets a screen pick one of the Environment values and apply it. The menu lists every value,
 * UpdateSelectedEnvironment stores one in the state, and ApplyAction hands that stored choice to
 * the repository while requestLoading is raised. State changes go through ScreenStateReducer
 * instances or inline reducers.
 */
package app.environment2

import app.model.Environment
import app.mvi.ScreenState
import app.mvi.StateViewModel
import app.mvi.UiIntent

class EnvironmentSwitcherViewModel(val repository: EmojiMetadataRepo) : StateViewModel() {

    /**
     * Must stay above init, which reads it through the reload reducer.
     */
    val menuItems = Environment.values().asIterable().toList()

    init {
        setScreenState(ScreenStateReducer(this, 2))
    }

    override fun getState(): ScreenState {
        return EnvironmentSwitcherScreenState(
            requestLoading = false,
            environmentInputData = EnvironmentInputData(listOf(), null, true))
    }

    override suspend fun handleAction(action: UiIntent) {
        processEvent(action as EnvironmentAction)
    }

    suspend fun processEvent(event: EnvironmentAction): Unit =
            when (event) {
                is DefaultEnvironment -> {
                    sendLazyAction { RefreshData }
                    Unit
                }

                is ApplyAction -> {
                    setScreenState(ScreenStateReducer(this, 0))
                    // The selection can be null here if none was stored.
                    repository.selectEnvironment((getCurrentJob() as EnvironmentSwitcherScreenState).environmentInputData.selectedItem)
                    setScreenState(ScreenStateReducer(this, 1))
                }

                is UpdateSelectedEnvironment -> {
                    setScreenState {
                        val state = getCurrentJob() as EnvironmentSwitcherScreenState
                        // event.ordinal indexes menuItems, so it must lie within the range of
                        // Environment values.
                        state.copy(
                            environmentInputData = state.environmentInputData.copy(selectedItem = menuItems[event.ordinal])
                        )
                    }
                }
            }
}
