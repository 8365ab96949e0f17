package app.dto.mapping

import app.dates.RelativeTime
import app.news.LocalDateTimeProvider
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/** Tells how long ago a date was, by the app's clock (the content mappers' elapsed time). */
class RelativeTimeMapper(private val clock: LocalDateTimeProvider) {
    fun toRelativeTime(date: LocalDateTime): RelativeTime {
        val zone = TimeZone.currentSystemDefault()
        val hours = (clock.now().toInstant(zone) - date.toInstant(zone)).inWholeHours
        return if (hours < 1) RelativeTime.Zero else RelativeTime.Hour(hours.toInt())
    }
}
