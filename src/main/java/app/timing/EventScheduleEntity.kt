/*
 * Holds one scheduled event's start and end times, location, title and subtitle.
 */
package app.timing

import kotlinx.datetime.LocalDateTime

data class EventScheduleEntity(
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val location: String,
    val title: String,
    val subtitle: String,
)
