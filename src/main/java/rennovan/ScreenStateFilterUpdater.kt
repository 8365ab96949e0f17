/*
 * Builds a reducer that rewrites the filters of a DraneRenFilterState for a selection, where kind
 * picks which filter types take selectedFilter's item; everything outside filters is copied
 * unchanged. selectedFilter must be an OnFilterSelected, since each branch casts it as soon as a
 * matching filter is met.
 */
package rennovan

import app.sorting.UnexpectedResultException

class ScreenStateFilterUpdater(
    private val selectedFilter: DraneRenAction,
    val kind: Int
) : (DraneRenFilterState) -> DraneRenFilterState {

    override fun invoke(screenState: DraneRenFilterState): DraneRenFilterState {
        when (kind) {
            0 -> {
                // Only CategoryFilter entries take the new item; all other filters are kept as the
                // same objects.
                return screenState.copy(
                    filters = screenState.filters.map { filter ->
                        when (filter) {
                            is CategoryFilter -> filter.copy(
                                selectedFilter = (selectedFilter as OnFilterSelected).item
                            )
                            else -> filter
                        }
                    }
                )
            }
            1 -> {
                return screenState.copy(
                    filters = screenState.filters.map { filter ->
                        when (filter) {
                            is TypeFilter -> filter.copy(
                                preferredType = (selectedFilter as OnFilterSelected).item
                            )
                            else -> filter
                        }
                    }
                )
            }
            // Kind 2 stores the item on each YearFilter and clears the selection of each
            // EventFilter and CategoryFilter, marking them selected unless the item's id is "0".
            // For example, id "5" gives isSelected true, and id "0" gives false.
            2 -> {
                return screenState.copy(
                    filters = screenState.filters.map { filter ->
                        when (filter) {
                            is TypeFilter -> filter
                            is YearFilter -> filter.copy(
                                selectedFilter = (selectedFilter as OnFilterSelected).item
                            )
                            is EventFilter -> filter.copy(
                                selectedFilter = null,
                                isSelected = (selectedFilter as OnFilterSelected).item.id != "0"
                            )
                            is CategoryFilter -> filter.copy(
                                selectedFilter = null,
                                isSelected = (selectedFilter as OnFilterSelected).item.id != "0"
                            )
                            else -> {
                                // Any filter type besides TypeFilter, YearFilter, EventFilter and
                                // CategoryFilter aborts the whole update with this exception, so
                                // no new state is returned.
                                throw UnexpectedResultException(11)
                            }
                        }
                    }
                )
            }
            else -> {
                // Every kind other than 0, 1 and 2 updates only EventFilter entries.
                return screenState.copy(
                    filters = screenState.filters.map { filter ->
                        when (filter) {
                            is EventFilter -> filter.copy(
                                selectedFilter = (selectedFilter as OnFilterSelected).item
                            )
                            else -> filter
                        }
                    }
                )
            }
        }
    }
}
