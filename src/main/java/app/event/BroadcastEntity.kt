/*
 * Holds one broadcast session of an event, with its dates, status, kind, live flags, optional
 * category and replay details. Zone-converted copies of start and end are computed at
 * construction, and a companion helper formats a start and end pair as hour:minute text in the
 * effective locale.
 */
package app.event

import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType as AlarmType
import app.timezone.toSystemZone
import java.time.format.DateTimeFormatter
import java.time.OffsetDateTime
import java.time.ZonedDateTime

data class BroadcastEntity(
    val id: String,
    val shortName: String,
    val name: String,
    val dateStart: OffsetDateTime,
    val dateEnd: OffsetDateTime,
    val status: BroadcastStatus,
    val kind: SessionType,
    val type: BroadcastType,
    val gpDay: Int,
    val timingId: Int,
    val isLiveVideo: Boolean,
    val isTimingLive: Boolean,
    val isAnyContentLive: Boolean,
    val hasResults: Boolean,
    val category: RaceCategoryEntity?,
    val replayVideoId: Long? = null,
    val numLaps: Int? = null,
    val eventAlarmType: AlarmType = AlarmType.EMPTY,
    val isDateStartLessThan15min: Boolean = false,
    val isDateStartLessThan30min: Boolean = false,
    val isDateStartLessThan60min: Boolean = false
) {
    /**
     * Both converted values are computed once, as body properties, so equals, hashCode, copy and
     * toString, which a data class builds from constructor parameters only, ignore them.
     */
    val dateStartUtc: OffsetDateTime = dateStart.toSystemZone()
    val dateEndUtc: OffsetDateTime = dateEnd.toSystemZone()

    companion object {
        // A single time when both ends are equal, otherwise "start - end".
        fun formatDateRange(start: ZonedDateTime, end: ZonedDateTime): String {
            // Equal ends give "14:05"; unequal ones give "14:05 - 15:00".
            return when (start) {
                end -> formatTime(start)
                else -> formatTime(start) + " - " + formatTime(end)
            }
        }
    }
}

/** The time of day, as "14:05", in the time's own zone. */
private fun formatTime(time: ZonedDateTime): String =
    time.format(DateTimeFormatter.ofPattern("HH:mm").withLocale(app.dispatch6.SupportedLocales.effectiveLocale()))
