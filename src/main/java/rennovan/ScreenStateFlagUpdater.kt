/*
 * Reducer that ignores its argument and sets one boolean flag from enabled on the view model's
 * current state: kind 0 sets loadMoreButtonVisible, and any other kind sets showCleanFilter.
 */
package rennovan

class ScreenStateFlagUpdater(
    private val stateHolder: DraneRenViewModel,
    private val enabled: Boolean,
    val kind: Int
) : (DraneRenFilterState) -> DraneRenFilterState {

    override fun invoke(screenState: DraneRenFilterState): DraneRenFilterState {
        when (kind) {
            0 -> {
                val state = stateHolder.state as DraneRenFilterState
                return state.copy(loadMoreButtonVisible = enabled)
            }

            else -> {
                val state = stateHolder.state as DraneRenFilterState
                return state.copy(showCleanFilter = enabled)
            }
        }
    }
}
