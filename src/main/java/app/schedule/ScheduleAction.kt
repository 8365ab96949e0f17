package app.schedule

import app.event.BroadcastEntity
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabState

/** What a tap on the event's schedule asks for: a session's results, replay, alarm (the row) or live follow. */
sealed interface ScheduleAction {
    data class OpenResults(val broadcast: BroadcastEntity) : ScheduleAction
    data class OpenReplay(val broadcast: BroadcastEntity) : ScheduleAction
    data class OpenEvent(val state: ScheduleTabState, val broadcast: BroadcastEntity) : ScheduleAction
    data class FollowLive(val broadcast: BroadcastEntity) : ScheduleAction
}
