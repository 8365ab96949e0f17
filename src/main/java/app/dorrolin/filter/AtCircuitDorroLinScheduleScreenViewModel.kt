package app.dorrolin.filter

import app.event.ScheduleOptionsEntity
import app.mvi.StateViewModel
import eventschedule.EventSchedule
import java.util.TreeSet

class AtCircuitDorroLinScheduleScreenViewModel :
    StateViewModel<AtCircuitDorroLinScheduleIntent, AtCircuitDorroLinScheduleScreenState>() {

    override fun createInitialState(): AtCircuitDorroLinScheduleScreenState {
        return AtCircuitDorroLinScheduleScreenState(
            selectedDay = null,
            schedule = null,
            filters = emptyList(),
            filterDisplayed = null
        )
    }

    override suspend fun handleAction(action: AtCircuitDorroLinScheduleIntent) {
        when (action) {
            is OnDaySelected -> updateState { state ->
                state.copy(selectedDay = action.day)
            }

            is OnFilterSelected -> updateState { state ->
                state.copy(
                    filters =
                        state.filters.map {
                            // Only the FilterElement whose kind matches takes the new filter; all
                            // other items pass through unchanged.
                            if (it is FilterElement && it.kind == action.filterId) {
                                it.copy(
                                    filter = action.filter
                                )
                            } else {
                                it
                            }
                        }
                    ,
                    filterDisplayed = null
                )
            }
            is OnOpenFilterClicked -> {
                // Snapshot taken before the update; the update changes only filterDisplayed, so
                // its location filter stays current.
                val filters = getState()
                updateState {
                    it.copy(filterDisplayed = null)
                }
                filters.getLocationFilter()?.let {
                    // Re-applies the existing location filter through OnFilterSelected; nothing is
                    // sent when no location filter exists.
                    sendLazyAction {
                        OnFilterSelected(
                            filterId = FilterId.LOCATION,
                            filter = (it as FilterElement).filter
                        )
                    }
                }
            }
        }
    }

    /**
     * Always returns exactly one element. A null schedule or no events gives an empty location
     * list.
     */
    fun buildFilterList(schedule: EventSchedule?, selectedDay: ScheduleOptionsEntity?): List<FilterElement> {
        // Distinct locations of the day's events, sorted
        val locations = schedule?.getEventsAt(selectedDay)?.map { it.title }
            ?.let {
                // TreeSet removes duplicates and sorts by String order, which is case-sensitive:
                // ["b", "A", "b"] becomes ["A", "b"].
                TreeSet<String>().apply { addAll(it) }.toList()
            }
            ?: emptyList()
        // Keeps the current location selection across rebuilds, falling back to DEFAULT_FILTER.
        val filter = (getState().getLocationFilter() as FilterElement?)?.filter
            ?: FilterElement.DEFAULT_FILTER

        return listOf(FilterElement(locations, filter, false))
    }
}
