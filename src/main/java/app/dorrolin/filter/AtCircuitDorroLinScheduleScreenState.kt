/*
 * Holds the at-circuit schedule screen's state: the chosen day, the schedule, the filter list and
 * which filter panel is open.
 */
package app.dorrolin.filter

import app.event.ScheduleOptionsEntity
import app.mvi.ScreenState
import eventschedule.EventSchedule

data class AtCircuitDorroLinScheduleScreenState(
    val selectedDay: ScheduleOptionsEntity?,
    val schedule: EventSchedule?,
    val filters: List<FilterItem>,
    val filterDisplayed: FilterId?,
) : ScreenState {

    fun getLocationFilter(): FilterItem? {
        // Assumes every entry in filters is a FilterElement; the cast throws for any other
        // FilterItem, and null is returned when no LOCATION entry exists.
        return filters.find { (it as FilterElement).kind == FilterId.LOCATION }
    }
}
