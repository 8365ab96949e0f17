package app.results

import app.navigation.StandingsTab

// The kind picks which body runs: dispatching the circuit mode flag, or rebuilding the screen state.
class StandingsStateSetter(
    val viewModel: CircuitModeViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects a non-null Boolean and returns Unit.
                viewModel.dispatch(SetAtCircuitMode(p1 as Boolean))
                return Unit
            }
            else -> {
                // Other kinds ignore p1; loading is cleared and DRIVERS gives index 1, any other
                // tab 0.
                return (viewModel.getState() as ResultsStandingsScreenState).copy(
                    isLoading = false,
                    currentIndex = when (viewModel.selectedTab.value as StandingsTab) {
                        StandingsTab.DRIVERS -> 1
                        else -> 0
                    },
                )
            }
        }
    }
}
