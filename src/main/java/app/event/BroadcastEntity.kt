package app.event

import app.alarm.AlarmType
import app.ads.signals.AdSignalUtils
import app.util.ParcelUtils
import java.time.OffsetDateTime
import java.time.ZonedDateTime

data class BroadcastEntity(
    val id: String,
    val shortName: String,
    val name: String,
    val dateStart: OffsetDateTime,
    val dateEnd: OffsetDateTime,
    val status: EventStatus2,
    val kind: SessionKind,
    val type: SessionType2,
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
     * Computed once at construction and kept out of equals and hashCode. A copy with a new
     * dateStart computes it again.
     */
    val dateStartUtc: OffsetDateTime = AdSignalUtils.toSystemZone(dateStart)
    val dateEndUtc: OffsetDateTime = AdSignalUtils.toSystemZone(dateEnd)

    companion object {
        // A single time when both ends are equal, otherwise "start - end".
        fun formatDateRange(start: ZonedDateTime, end: ZonedDateTime): String {
            // ZonedDateTime.equals also compares the zone, so the same instant in two zones prints
            // as a range.
            return when (start) {
                end -> ParcelUtils.formatTime(start)
                else -> ParcelUtils.formatTime(start) + " - " + ParcelUtils.formatTime(end)
            }
        }
    }
}
