/*
 * Holds the results and standings screen state: two tabs in fixed order, with index 0 selected at
 * start. Screen events either go to a state reducer or to the at-circuit toggle. Tab selection is
 * applied through BlazeWidgetContext kind 0, which copies the current state with the new index.
 */
package app.results

import androidx.lifecycle.SavedStateHandle
import mvi.ScreenState
import app.mvi.StateViewModel
import app.mvi.UiIntent
import settings.AtCircuitModeToggle
import app.effects.SavedStateArgGetter
import tabs.ResultsStandingsTab
import results.ResultsTabKey
import results.StandingsTabKey

class CircuitModeViewModel(
    savedStateHandle: SavedStateHandle,
    val atCircuitModeUseCase: AtCircuitModeToggle,
) : StateViewModel() {

    /**
     * Reads from the saved-state handle lazily, on first access.
     */
    val state: Lazy<Any?> = lazy(SavedStateArgGetter(savedStateHandle, 4))

    override fun createInitialState(): ScreenState {
        // Results comes first, so index 0 selects it; the third argument starts false.
        return ResultsStandingsScreenState(
            0,
            listOf<ResultsStandingsTab>(
                ResultsTabKey,
                StandingsTabKey,
            ),
            false,
        )
    }

    override suspend fun handleAction(action: UiIntent) {
        // Any ScreenEvent other than TabSelected or SetAtCircuitMode throws
        // NoWhenBranchMatchedException.
        when (val event = action as ScreenEvent) {
            is TabSelected -> setScreenState(BlazeWidgetContext(0, this, event))
            is SetAtCircuitMode -> atCircuitModeUseCase.setEnabled(event.showAtCircuitMode)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Runs at construction, after the property initialisers declared above it.
     */
    init {
        setScreenState(
            StandingsStateSetter(this, 1)
        )
    }
}
