package app.state2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.EventDayTabClickEvent
import app.analytics3.EventDispatcher
import app.modal.feature.ModalNavigator
import app.modal.feature.RouteNavigator
import app.schedule.ScheduleAction
import app.ui.broadcast.DayTabs
import app.ui.broadcast.EventContent
import app.ui.broadcast.TimeToggle
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabAction
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabEvent
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabState

/**
 * The event's schedule as list items: the time toggle, the days, then the chosen day's sessions; each tap goes to
 * the schedule's view model as its action.
 */
fun LazyListScope.scheduleContent(state: ScheduleTabState, onAction: (ScheduleTabAction) -> Unit) {
    item { TimeToggle(state.timeMode, { onAction(ScheduleTabAction.SelectTimeMode(it)) }, Modifier.padding(16.dp)) }
    item { DayTabs(state.dayItems, state.currentDay) { onAction(ScheduleTabAction.LoadSession(it)) } }
    items(state.sessions) { session -> EventContent(state, session, state.timeMode) { onAction(it.toTabAction()) } }
}

/** A schedule row's tap as the schedule's action: results, replay, the session's alarm, live follow. */
fun ScheduleAction.toTabAction(): ScheduleTabAction = when (this) {
    is ScheduleAction.OpenResults -> ScheduleTabAction.SessionDetailClicked(broadcast)
    is ScheduleAction.OpenReplay -> ScheduleTabAction.SessionClicked(broadcast)
    is ScheduleAction.OpenEvent -> ScheduleTabAction.TypeSelected(broadcast)
    is ScheduleAction.FollowLive -> ScheduleTabAction.RefreshSessions(broadcast)
}

/**
 * The schedule's effects: a day chosen is tracked; a session's alarm tap says whether the alarm is to be set (none
 * yet) or removed. The others (a session's video, results, the timing pass) open screens of other parts.
 */
fun handleScheduleEffect(
    effect: ScheduleTabEvent,
    eventDispatcher: EventDispatcher,
    modalNavigator: ModalNavigator,
    routeNavigator: RouteNavigator,
    showSetOrRemoveAlarm: (Boolean) -> Unit,
) {
    when (effect) {
        is ScheduleTabEvent.ShowLoading -> eventDispatcher.dispatchEvent(EventDayTabClickEvent(effect.day.dayOfWeekName))
        is ScheduleTabEvent.ShowSessionType -> showSetOrRemoveAlarm(effect.session.eventAlarmType == EventAlarmType.EMPTY)
        else -> Unit
    }
}
