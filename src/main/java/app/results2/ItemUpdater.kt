/*
 * Builds a state transform that returns a copy of a tab state in which the filter matching
 * targetId carries value as its selected item and loading is switched on. The kind flag decides
 * whether the incoming state is read as a results tab state or a standings tab state; both
 * branches run the same mapping.
 */
package app.results2

import app.compose.util.markSelectedItems
import app.event.Filter
import app.ui.standings.StandingsTabState

/**
 * Being a function from Any to Any, an instance can be passed wherever a one-argument state
 * transform is expected; value may be null and is stored as the selected item as it is.
 */
class ItemUpdater(
    private val targetId: Filter,
    private val value: Any?,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        // Kind 0 selects the results branch; every other value, negative ones included, falls to
        // the standings branch.
        return when (kind) {
            0 -> {
                // The cast throws ClassCastException when the state does not match kind, for
                // example a StandingsTabState passed with kind 0.
                val resultsTabState = state as ResultsTabState
                // Every filter whose id equals targetId is updated, so duplicates of that id all
                // get the value; an empty filter list maps to an empty list.
                val listMapped = resultsTabState.filters.map { filterItem ->
                    if (filterItem.filter.id == targetId) {
                        filterItem.copy(
                            filter = filterItem.filter.copy(
                                selectedItem = value
                            )
                        )
                    } else {
                        filterItem
                    }
                }
                // isLoading becomes true whatever it was before.
                resultsTabState.copy(
                    isLoading = true,
                    filters = listMapped.markSelectedItems(targetId)
                )
            }
            else -> {
                // StandingsTabState case
                val standingsTabState = state as StandingsTabState
                val listMapped = standingsTabState.filters.map { filterItem ->
                    if (filterItem.filter.id == targetId) {
                        filterItem.copy(
                            filter = filterItem.filter.copy(
                                selectedItem = value
                            )
                        )
                    } else {
                        filterItem
                    }
                }
                standingsTabState.copy(
                    isLoading = true,
                    filters = listMapped.markSelectedItems(targetId)
                )
            }
        }
    }
}
