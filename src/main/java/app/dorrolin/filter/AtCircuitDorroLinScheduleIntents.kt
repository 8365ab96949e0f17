package app.dorrolin.filter

import app.event.ScheduleOptionsEntity
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter

/** The fan schedule's day chosen ([day] null: the schedule's own pick, today's). */
data class OnDaySelected(val day: ScheduleOptionsEntity?) : SsoBaseEvent()

/** A filter's new choice: the filter of kind [filterId] shows [filter]. */
data class OnFilterSelected(val filterId: FilterId, val filter: MotoGpFilter) : SsoBaseEvent()

/** The filter button was pressed. */
data object OnOpenFilterClicked : SsoBaseEvent()
