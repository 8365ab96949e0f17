/*
 * Result sent after a day change is applied, carrying the chosen day option.
 */
package app.state2

import app.event.ScheduleOptionsEntity

data class GpDayClicked(val gpDay: ScheduleOptionsEntity): BaseController()
