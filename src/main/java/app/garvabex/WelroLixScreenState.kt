/*
 * Screen state with a loading flag, an optional timing entity and an optional error.
 */
package app.garvabex

import app.mvi.ScreenState
import app.orientation.mode.ErrorInfo
import app.timing.TimingEntity

data class WelroLixScreenState(
    val isLoading: Boolean,
    val entity: TimingEntity?,
    val error: ErrorInfo?,
) : ScreenState
