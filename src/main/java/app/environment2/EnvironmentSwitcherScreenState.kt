package app.environment2

import app.mvi.ScreenState

/**
 * State of the environment switcher screen.
 */
data class EnvironmentSwitcherScreenState(
    val requestLoading: Boolean,
    val environmentInputData: EnvironmentInputData
) : ScreenState
