/*
 * Single-argument callback bound to a RacingViewModel. With case 0 it sends the Boolean input as
 * SetAtCircuitMode. Any other case returns a loaded copy of the state.
 */
package app.events.ui

class RacingStateUpdater(
    val viewModel: RacingViewModel,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            viewModel.sendAction(SetAtCircuitMode(input as Boolean))
            Unit
        }
        else -> viewModel.state.copy(isLoading = false)
    }
}
