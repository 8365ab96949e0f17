package com.fennovex.officialmotogp.sports_domain.entity

import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmPreferences
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType
import java.time.OffsetDateTime

/** The event that a session belongs to, as the event details show it. */
data class RaceEventInfo(
    val id: String,
    val shortName: String,
    val category: String,
    val isLive: Boolean,
    val round: Int,
    val year: Int,
)

enum class SessionStatus { NOT_STARTED, IN_PROGRESS, FINISHED }

enum class SessionType { PRACTICE, QUALIFYING, SPRINT, WARM_UP, RACE, OTHER }

enum class SessionCategory { SESSION, BROADCAST }

/**
 * A session of an event's schedule: its [alarm] (null when none is set) gives the [alarmType] that the
 * alarm toggle reads.
 */
data class Session(
    val id: String,
    val subtitle: String,
    val name: String,
    val date: OffsetDateTime,
    val dateEnd: OffsetDateTime,
    val status: SessionStatus,
    val type: SessionType,
    val category: SessionCategory,
    val number: Int,
    val order: Int,
    val isLive: Boolean,
    val hasVideo: Boolean,
    val hasResults: Boolean,
    val isTimingLive: Boolean,
    val event: RaceEventInfo,
    val alarm: EventAlarmPreferences?,
    val videoUrl: String?,
) {
    val alarmType: EventAlarmType get() = alarm?.time ?: EventAlarmType.EMPTY
}
