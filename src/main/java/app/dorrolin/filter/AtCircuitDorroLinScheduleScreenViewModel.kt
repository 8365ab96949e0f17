/*
 * Keeps the at-circuit schedule state and applies day and filter actions to it. Each action is
 * reduced with a copy of the current state through setScreenState. The filter list is built from
 * the events of the selected day, and the location filter already chosen is kept when the list is
 * rebuilt. Opening the filter panel marks LOCATION as displayed and then re-sends the current
 * location filter as a selection action.
 */
package app.dorrolin.filter

import app.event.ScheduleOptionsEntity
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import eventschedule.EventSchedule
import java.util.TreeSet

class AtCircuitDorroLinScheduleScreenViewModel :
    BaseViewModel2<AtCircuitDorroLinScheduleScreenState, SsoBaseEvent, Nothing>() {

    override fun createInitialState(): AtCircuitDorroLinScheduleScreenState {
        return AtCircuitDorroLinScheduleScreenState(
            selectedDay = null,
            schedule = null,
            filters = emptyList(),
            filterDisplayed = null
        )
    }

    override suspend fun handleAction(action: SsoBaseEvent) {
        when (action) {
            is OnDaySelected -> setScreenState {
                copy(selectedDay = action.day)
            }

            is OnFilterSelected -> setScreenState {
                copy(
                    filters =
                        filters.map {
                            // Only the element whose kind matches the action is replaced. Other
                            // items, and any item that is not a FilterElement, pass through
                            // unchanged. Either way the open panel is cleared.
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
                // The state is read before setScreenState. Only filterDisplayed changes there, so
                // the location filter read from this snapshot is the one already in the list.
                val filters = screenState
                setScreenState {
                    copy(filterDisplayed = FilterId.LOCATION)
                }
                // With no location filter in the state, no follow-up action is sent.
                filters.getLocationFilter()?.let {
                    sendAction(
                        OnFilterSelected(
                            filterId = FilterId.LOCATION,
                            filter = (it as FilterElement).filter
                        )
                    )
                }
            }
        }
    }

    fun buildFilterList(schedule: EventSchedule?, selectedDay: ScheduleOptionsEntity?): List<FilterElement> {
        // Distinct locations of the day's events, sorted
        val locations = schedule?.getEventsAt(selectedDay)?.mapNotNull { it.location }
            ?.let {
                // The TreeSet removes duplicates and sorts by natural String order, so ["Pit",
                // "Grandstand", "Pit"] becomes ["Grandstand", "Pit"]. A null schedule or no events
                // gives an empty list.
                TreeSet<String>().apply { addAll(it) }.toList()
            }
            ?: emptyList()
        // The selection is read from the current state, so rebuilding the list for a new day keeps
        // the user's choice. DEFAULT_FILTER is used only when no location filter exists yet.
        val filter = (screenState.getLocationFilter() as FilterElement?)?.filter
            ?: FilterElement.DEFAULT_FILTER

        return listOf(FilterElement(locations, filter, false))
    }
}
