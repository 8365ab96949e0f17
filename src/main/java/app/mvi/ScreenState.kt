package app.mvi

/**
 * The state a screen is drawn from, held by [StateViewModel] and replaced through
 * [StateViewModel.setScreenState].
 */
interface ScreenState
