package com.fennovex.officialmotogp.race_centre.screens.details.schedule

import app.event.BroadcastEntity
import app.event.ScheduleOptionsEntity
import com.fennovex.officialmotogp.sso_domain.entity.User
import java.time.OffsetDateTime

/** Whether the schedule shows the sessions at the device's time or at the circuit's. */
enum class TimeMode { YOUR_TIME, TRACK_TIME }

/**
 * The race centre's schedule tab: the event's days ([dayItems]), the day shown ([currentDay]) with
 * its [sessions], the time mode, the user, and whether session alarms are offered.
 */
data class ScheduleTabState(
    val alarmsEnabled: Boolean = false,
    val user: User? = null,
    val currentDay: OffsetDateTime = OffsetDateTime.now(),
    val sessions: List<BroadcastEntity> = emptyList(),
    val timeMode: TimeMode = TimeMode.YOUR_TIME,
    val dayItems: List<ScheduleOptionsEntity> = emptyList(),
)

sealed interface ScheduleTabAction {
    /** The event whose schedule shows; sent before any other action. */
    data class SetEvent(val event: app.event.EventEntity) : ScheduleTabAction
    /** A day was picked. */
    data class LoadSession(val session: ScheduleOptionsEntity) : ScheduleTabAction
    data class SelectTimeMode(val mode: TimeMode) : ScheduleTabAction
    /** Follow live was tapped on a session. */
    data class RefreshSessions(val session: BroadcastEntity) : ScheduleTabAction
    /** A finished session's replay. */
    data class SessionClicked(val session: BroadcastEntity) : ScheduleTabAction
    /** A finished session's results. */
    data class SessionDetailClicked(val session: BroadcastEntity) : ScheduleTabAction
    /** A session's alarm is to be set or removed. */
    data class TypeSelected(val type: BroadcastEntity) : ScheduleTabAction
    data object StartAlarms : ScheduleTabAction
    data object StopAlarms : ScheduleTabAction
}

sealed interface ScheduleTabEvent {
    data class ShowLoading(val day: ScheduleOptionsEntity) : ScheduleTabEvent
    data class ShowDay(val timeMode: TimeMode) : ScheduleTabEvent
    /** Opens the session's live video. */
    data class ShowSession(val session: BroadcastEntity) : ScheduleTabEvent
    /** Opens the race centre of the event ([title]) at [session]. */
    data class ShowDayPlan(val title: String, val session: BroadcastEntity) : ScheduleTabEvent
    /** Opens the timing pass of the event (a holder of the pass). */
    data class ShowPlayback(val eventId: String, val eventName: String) : ScheduleTabEvent
    /** Opens the timing pass's wall (no pass). */
    data class ShowReplay(val eventId: String, val eventName: String) : ScheduleTabEvent
    data class ShowDetail(val session: BroadcastEntity) : ScheduleTabEvent
    data class ShowSessionDetail(val session: BroadcastEntity, val event: app.event.EventEntity) : ScheduleTabEvent
    data class ShowSessionType(val session: BroadcastEntity) : ScheduleTabEvent
}
