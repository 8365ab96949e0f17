/*
 * Reducer with five fixed state transitions picked by kind, either toggling loading flags or
 * marking filters. It fits wherever a (DraneRenFilterState) -> DraneRenFilterState function is
 * expected.
 */
package rennovan

import app.util6.mapFilters

class ScreenStateUpdater(
    private val stateHolder: DraneRenViewModel,
    val kind: Int
) : (DraneRenFilterState) -> DraneRenFilterState {

    /**
     * Every kind starts from stateHolder.state. Only kinds 0 and 3 use the argument, and only for
     * its filters. A non-DraneRenFilterState holder state throws on the cast.
     */
    override fun invoke(screenState: DraneRenFilterState): DraneRenFilterState {
        when (kind) {
            0 -> {
                // Marks every YearFilter selected and leaves other filters as they are.
                return (stateHolder.state as DraneRenFilterState).copy(
                    filters = screenState.filters.map { filter ->
                        when (filter) {
                            is YearFilter -> filter.copy(isSelected = true)
                            else -> filter
                        }
                    }
                )
            }

            1 -> {
                // Kinds 1 and 2 flip only isPaginatedDataLoading: off here, and on in kind 2.
                return (stateHolder.state as DraneRenFilterState).copy(isPaginatedDataLoading = false)
            }

            2 -> {
                return (stateHolder.state as DraneRenFilterState).copy(isPaginatedDataLoading = true)
            }

            // Kind 3 differs from the default branch only in also passing the argument's filters
            // through mapFilters with false.
            3 -> {
                return (stateHolder.state as DraneRenFilterState).copy(
                    isDataLoading = true,
                    error = null,
                    filters = mapFilters(screenState.filters, false),
                    isPaginatedDataLoading = false
                )
            }
            else -> {
                // Any other kind starts a full load: loading on, error cleared, and pagination
                // loading off.
                return (stateHolder.state as DraneRenFilterState).copy(
                    isDataLoading = true,
                    error = null,
                    isPaginatedDataLoading = false
                )
            }
        }
    }
}
