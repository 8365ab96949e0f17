/*
 * Turns a type code into a state change for EnvironmentSwitcherViewModel and is passed to
 * setScreenState as a reducer. Each branch copies the view model's current state rather than the
 * argument, changing only the loading flag or the menu data.
 */
package app.environment2

import app.mvi.ScreenState

/**
 * Reducers for [EnvironmentSwitcherViewModel]: 0 marks a request as loading, 1 clears that flag,
 * any other type reloads the environment menu.
 */
internal class ScreenStateReducer(
    private val viewModel: EnvironmentSwitcherViewModel,
    private val type: Int
) : (ScreenState) -> ScreenState {
    override fun invoke(state: ScreenState): ScreenState {
        return when (type) {
            0 -> {
                (viewModel.getCurrentJob() as EnvironmentSwitcherScreenState).copy(requestLoading = true)
            }

            1 -> {
                (viewModel.getCurrentJob() as EnvironmentSwitcherScreenState).copy(requestLoading = false)
            }

            else -> {
                // The menu becomes every Environment value, the selection is read back from the
                // repository, and isLoading is cleared.
                val b = EnvironmentInputData(
                    menuItems = viewModel.menuItems,
                    selectedItem = (viewModel.repository.repository as EnvironmentHolder).repository.getSelectedEnvironment(),
                    isLoading = false
                )

                (viewModel.getCurrentJob() as EnvironmentSwitcherScreenState).copy(
                    environmentInputData = b
                )
            }
        }

    }
}
