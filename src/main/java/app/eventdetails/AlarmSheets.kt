/*
 * Builds the event details' body and its alarm sheets in Compose. The tab row and the pager both
 * follow the order of EventDetailsTabs.entries: tab clicks go out as intents, and the Main page
 * lists the event's sessions. A tap on a session that has not started is turned into a Session by
 * toSession and sent as an alarm toggle. The set and remove sheets share one private layout.
 * SetAlarmSheet's caller owns three MutableState flags and a Ref: the flags show which radio is
 * on, and the Ref holds the type the button sends.
 */
package app.eventdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.event.BroadcastEntity
import app.event.EventEntity
import app.event.BroadcastStatus
import app.event.BroadcastType
import app.navigation.LocalNavigator
import app.schedule.ScheduleAction
import app.state2.alarmSheet
import app.ui.broadcast.EventContent
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmPreferences
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsIntent
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsState
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsTabs
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabState
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.TimeMode
import com.fennovex.officialmotogp.sports_domain.entity.RaceEventInfo
import com.fennovex.officialmotogp.sports_domain.entity.Session
import com.fennovex.officialmotogp.sports_domain.entity.SessionCategory
import com.fennovex.officialmotogp.sports_domain.entity.SessionStatus
import com.fennovex.officialmotogp.sports_domain.entity.SessionType
import kotlin.jvm.internal.Ref

/** The event details' tabs: the event's sessions and its schedule. */
@Composable
fun AlarmTabs(state: EventDetailsState, onAction: (EventDetailsIntent) -> Unit, pagerState: PagerState) {
    // The highlighted tab follows the pager's current page, while each Tab's selected flag comes
    // from state.selectedTab, so the two can differ until the intent's result reaches the pager.
    TabRow(selectedTabIndex = pagerState.currentPage) {
        // A tab's index is its ordinal, and the pager below uses the same ordinal for its pages,
        // so reordering the enum moves tabs and pages together.
        EventDetailsTabs.entries.forEachIndexed { index, tab ->
            val label = if (tab == EventDetailsTabs.Main) R.string.event_details_tab_sessions else R.string.event_details_tab_schedule
            // A click only sends TabSelected with the index, and the tab row does not scroll the
            // pager itself.
            Tab(selected = state.selectedTab == index, onClick = { onAction(EventDetailsIntent.TabSelected(index)) }, text = { Text(stringResource(label).uppercase()) })
        }
    }
}

/** The tabs' pages: the event's sessions, whose alarms are set and removed here, and the event's schedule. */
@Composable
fun AlarmPager(innerPadding: PaddingValues, state: EventDetailsState, pagerState: PagerState, onAction: (EventDetailsIntent) -> Unit) {
    HorizontalPager(pagerState, Modifier.padding(innerPadding).fillMaxSize()) { page ->
        when (EventDetailsTabs.entries[page]) {
            EventDetailsTabs.Main -> EventSessions(state, onAction)
            // The schedule page is handed the event as it stands, even when it is still null.
            EventDetailsTabs.Schedule -> alarmSheet(state.event, false, {})
        }
    }
}

/**
 * The event's title and its sessions in order; a tap on a session that has not started sets or removes its alarm,
 * following a live session opens the event's race centre.
 */
@Composable
private fun EventSessions(state: EventDetailsState, onAction: (EventDetailsIntent) -> Unit) {
    // With no event yet, the placeholder is drawn and the function returns, because
    // AlarmPlaceholder returns Unit.
    val event = state.event ?: return AlarmPlaceholder()
    // Read here in composable scope so that the non-composable action callback below can use it.
    val navigator = LocalNavigator.current
    // The event details offer every session's alarm (the schedule tab's alarms follow the remote configuration).
    val rows = ScheduleTabState(alarmsEnabled = true)
    LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        item {
            Text(event.title, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurface, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        // Sessions are re-sorted by start on each recomposition and have no keys, so rows are
        // matched by position.
        items(event.broadcasts.sortedBy { it.dateStart }) { broadcast ->
            EventContent(rows, broadcast, TimeMode.YOUR_TIME) { action ->
                when (action) {
                    is ScheduleAction.OpenEvent ->
                        if (broadcast.status == BroadcastStatus.NOT_STARTED) onAction(EventDetailsIntent.AlarmToggle(broadcast.toSession(event)))
                    is ScheduleAction.FollowLive -> navigator.navigateToRaceCentre(event.id, event.shortName)
                    else -> Unit
                }
            }
        }
    }
}

/**
 * A session of the event as the event details' alarms take it: the alarm is filed under the session's name (the
 * id that the event's alarms are matched by) and rings with its subtitle ("MotoGP Race starts in 15 minutes").
 */
fun BroadcastEntity.toSession(event: EventEntity): Session = Session(
    id = id,
    subtitle = listOfNotNull(category?.name, name).joinToString(" "),
    name = id,
    // The alarm is set at the session's clock time, so the session is taken at the device's time.
    date = dateStartUtc,
    dateEnd = dateEndUtc,
    status = when (status) {
        // The match is exhaustive, so a new BroadcastStatus value will not compile until it is
        // mapped here.
        BroadcastStatus.NOT_STARTED -> SessionStatus.NOT_STARTED
        BroadcastStatus.CURRENT -> SessionStatus.IN_PROGRESS
        BroadcastStatus.FINISHED -> SessionStatus.FINISHED
    },
    type = when (kind) {
        app.event.SessionType.PRACTICE -> SessionType.PRACTICE
        app.event.SessionType.QUALIFYING -> SessionType.QUALIFYING
        app.event.SessionType.WARM_UP -> SessionType.WARM_UP
        app.event.SessionType.RACE -> SessionType.RACE
        // Press appointments have no session type of their own and map to OTHER.
        app.event.SessionType.PRESS -> SessionType.OTHER
    },
    category = if (type == BroadcastType.MEDIA) SessionCategory.BROADCAST else SessionCategory.SESSION,
    number = 0,
    order = 0,
    isLive = isLiveVideo,
    hasVideo = replayVideoId != null,
    hasResults = hasResults,
    isTimingLive = isTimingLive,
    event = RaceEventInfo(event.id, event.shortName, category?.name.orEmpty(), event.isCurrent, event.number.toIntOrNull() ?: 0, event.dateStart.year),
    alarm = eventAlarmType.takeIf { it != EventAlarmType.EMPTY }?.let { EventAlarmPreferences(id, it) },
    videoUrl = null,
)

/** What shows while the event loads. */
@Composable
fun AlarmPlaceholder() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** The sheet that sets a session's alarm: how long before it starts the alarm rings (15, 30 or 60 minutes). */
@Composable
fun SetAlarmSheet(
    onCloseClick: () -> Unit,
    session: Session,
    fifteenSelected: MutableState<Boolean>,
    selected: Ref.ObjectRef<EventAlarmType>,
    thirtySelected: MutableState<Boolean>,
    sixtySelected: MutableState<Boolean>,
    onSetClick: (EventAlarmType) -> Unit,
) {
    // Each alarm type is paired with its radio flag, and this list's order is the order of the
    // rows.
    val options = listOf(EventAlarmType.FIFTEEN to fifteenSelected, EventAlarmType.THIRTY to thirtySelected, EventAlarmType.SIXTY to sixtySelected)
    AlarmSheet(stringResource(R.string.event_details_set_alarm_title), session.subtitle, onCloseClick) {
        options.forEach { (type, chosen) ->
            Row(
                Modifier.fillMaxWidth().clickable {
                    // A tap sets exactly one flag: tapping THIRTY gives fifteen=false,
                    // thirty=true, sixty=false, and stores THIRTY in the Ref. The Ref is not
                    // Compose state, so writing it causes no recomposition, and the flags alone
                    // redraw the radios.
                    options.forEach { it.second.value = it.first == type }
                    selected.element = type
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null onClick the radio only shows the state, and the whole row takes the
                // tap.
                RadioButton(selected = chosen.value, onClick = null)
                // The number in the label is the type's value, filled into the string resource.
                Text(stringResource(R.string.event_details_alarm_minutes_before, type.value))
            }
        }
        // The Ref is read when the button is clicked, so the button sends the last row tapped. If
        // no row was tapped, it sends whatever type the caller put in the Ref at the start.
        Button(onClick = { onSetClick(selected.element) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.event_details_set_alarm).uppercase()) }
    }
}

/** The sheet that removes a session's alarm. */
@Composable
fun RemoveAlarmSheet(session: Session, onRemoveClick: () -> Unit, onCloseClick: () -> Unit) {
    // Removing an alarm offers no options, only the one button inside the shared layout.
    AlarmSheet(stringResource(R.string.event_details_remove_alarm_title), session.subtitle, onCloseClick) {
        Button(onClick = onRemoveClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.event_details_remove_alarm).uppercase()) }
    }
}

/**
 * Lays out both sheets: a row with the bold title and the close button, then the session's
 * subtitle, then the caller's content, on the surface colour with 16dp padding and 8dp between
 * items.
 */
@Composable
private fun AlarmSheet(title: String, subtitle: String, onCloseClick: () -> Unit, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the title take the row's free width, which pushes the close button
            // to the end.
            Text(title, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
            TextButton(onClick = onCloseClick) { Text(stringResource(R.string.event_details_alarm_close).uppercase()) }
        }
        Text(subtitle, color = MaterialTheme.colorScheme.onSurface)
        content()
    }
}
