/*
 * Groups schedule entities by start date into an EventSchedule. The key for each day is midnight
 * UTC on that date. Each event becomes a FanScheduleEvent with an "HH:mm - HH:mm" range and a
 * status found by comparing the current time with its start and end.
 */
package app.schedule

import app.compose2.formatDateTime
import app.datetime.now
import app.event.BroadcastStatus
import app.event.ScheduleOptionsEntity
import app.timing.EventScheduleEntity
import eventschedule.FanScheduleEvent
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

fun List<EventScheduleEntity>.groupByDay(): eventschedule.EventSchedule {

    // groupBy keeps the order in which dates first appear, and building a LinkedHashMap at the end
    // preserves that order.
    val groupedEvents = this.groupBy { it.startDate.date }.mapKeys { (date, _) ->
        val startOfDayInstant = date.atStartOfDayIn(TimeZone.UTC)
        val startOfDayLocal = startOfDayInstant.toLocalDateTime(TimeZone.UTC)

        ScheduleOptionsEntity(OffsetDateTime.of(startOfDayLocal.toJavaLocalDateTime(), ZoneOffset.UTC))
    }

    return eventschedule.EventSchedule(groupedEvents.map { (day, events) ->
        day to events.map { event ->
            FanScheduleEvent(
                date = "${event.startDate.formatDateTime("HH:mm")} - ${event.endDate.formatDateTime("HH:mm")}",
                location = event.location,
                title = event.title,
                subtitle = event.subtitle,
                status = when {
                    // Both comparisons are strict, so an event whose start or end equals the
                    // current time gets CURRENT.
                    LocalDateTime.now() < event.startDate -> BroadcastStatus.NOT_STARTED
                    LocalDateTime.now() > event.endDate -> BroadcastStatus.FINISHED
                    else -> BroadcastStatus.CURRENT
                }
            )
        }
    }.toMap(LinkedHashMap()))
}
