/*
 * Builds the racing screen's events area: a tab row and a horizontal pager that share one
 * PagerState, each page a month-grouped list of events fed by its own view model. Tab taps go out
 * as RacingAction.SelectSession intents. List taps go to the page's view model as EventClicked,
 * and only its OpenEventDetail effect comes back here to log analytics and navigate.
 * EventDetailsClickEvent and trackEventDetails are that analytics record, keyed by the event's
 * short name.
 */
package app.events.ui

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import app.ads.signals.AdSignalUtils
import app.analytics.LocalAnalytics
import app.analytics3.EventDispatcher
import app.event.EventEntity
import app.event.EventMonth
import app.event.EventStatus
import app.flow.ObserveAsEvents
import app.mvi.UiIntent
import app.navigation.LocalNavigator
import app.tabs.ClickType
import app.tabs.TabDestination
import app.ui.error.GeneralErrorScreen
import app.ui.error.ProgressBox
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.racing.screens.BaseEventsViewModel
import com.fennovex.officialmotogp.racing.screens.EventsAction
import com.fennovex.officialmotogp.racing.screens.EventsEffect
import com.fennovex.officialmotogp.racing.screens.FinishedEventsViewModel
import com.fennovex.officialmotogp.racing.screens.RacingAction
import com.fennovex.officialmotogp.racing.screens.RacingScreenState
import com.fennovex.officialmotogp.racing.screens.RacingTab
import com.fennovex.officialmotogp.racing.screens.UpcomingEventsViewModel

/** The racing screen's tabs: the events to come and the season's events; a tap shows the tab's list. */
@Composable
internal fun EventsTopBar(eventState: RacingScreenState, state: PagerState, onAction: (UiIntent) -> Unit) {
    // The underline follows the pager's current page, while each tab's selected look follows
    // eventState.selectedSession, so the two match only when the pager sits on the selected
    // session.
    TabRow(selectedTabIndex = state.currentPage) {
        eventState.events.forEachIndexed { index, tab ->
            val label = if (tab == RacingTab.UPCOMING) R.string.racing_tab_upcoming else R.string.racing_tab_season
            // A tap only sends SelectSession with the tab's position; nothing here scrolls the
            // pager.
            Tab(selected = eventState.selectedSession == index, onClick = { onAction(RacingAction.SelectSession(index)) }, text = { Text(stringResource(label).uppercase()) })
        }
    }
}

/** The racing screen's pages, one list of events per tab, each with the graph's view model (ids 12 and 46). */
@Composable
internal fun EventsPager(eventState: RacingScreenState, state: PagerState, innerPadding: PaddingValues) {
    // The page count comes from state, and each page indexes eventState.events, so that count must
    // not exceed the list's size or the lookup throws.
    HorizontalPager(state, Modifier.padding(innerPadding).fillMaxSize()) { page ->
        when (eventState.events[page]) {
            // hiltViewModel takes the view model from the current ViewModelStoreOwner rather than
            // the page, so a tab's view model and its loaded list outlive the page being swiped
            // out of composition.
            RacingTab.UPCOMING -> EventsList(hiltViewModel<UpcomingEventsViewModel>(), isUpcoming = true)
            RacingTab.FINISHED -> EventsList(hiltViewModel<FinishedEventsViewModel>(), isUpcoming = false)
        }
    }
}

/**
 * A tab's events, month by month: loading, the error with a retry, the tab's empty message, or the events; a tapped
 * event opens its details.
 */
@Composable
private fun EventsList(viewModel: BaseEventsViewModel, isUpcoming: Boolean) {
    val state by viewModel.uiState.collectAsState()
    val navigator = LocalNavigator.current
    val analytics = LocalAnalytics.current
    // With a null key, collection restarts only when the effect flow itself changes; effects other
    // than OpenEventDetail are ignored.
    ObserveAsEvents(viewModel.effect, null) { effect, _ ->
        if (effect is EventsEffect.OpenEventDetail) {
            // Analytics is logged before navigating, both with the event's short name.
            analytics.trackEventDetails(effect.event.shortName)
            navigator.navigateToEventDetails(effect.event.shortName)
        }
    }
    // Copied to a local so that the null check below can smart-cast it for GeneralErrorScreen.
    val error = state.error
    // Branch order sets priority: loading hides any error, and an error hides the empty message,
    // so isLoading with an error set still shows only the spinner.
    when {
        state.isLoading -> ProgressBox(Modifier.fillMaxSize(), isLoading = true, progressColor = MaterialTheme.colorScheme.primary, progressTrackColor = Color.Transparent, block = false)
        error != null -> GeneralErrorScreen(errorInfo = error) { viewModel.sendAction(EventsAction.RetryClicked) }
        state.events.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(if (isUpcoming) R.string.upcoming_empty_list_message else R.string.finished_empty_list_message), color = MaterialTheme.colorScheme.onSurface)
        }
        else -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each group adds one header item, then one row per event.
            state.events.forEach { (month, events) ->
                // The events to come are one list, under a month with no name.
                item { (month as? EventMonth)?.takeIf { it.month.isNotBlank() }?.let { Text("${it.month} ${it.year}".uppercase(), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold) } }
                // Rows have no key, so they are identified by position; each element is cast to
                // EventEntity.
                items(events as List<*>) { event -> EventRow(event as EventEntity) { viewModel.sendAction(EventsAction.EventClicked(event)) } }
            }
        }
    }
}

/** An event of the calendar: its round, name, dates and whether it is on now. */
@Composable
private fun EventRow(event: EventEntity, onClick: () -> Unit) {
    // clickable comes before padding, so the whole rounded card, padding included, takes the tap.
    Column(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp)).clickable(onClick = onClick).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Blank numbers and null parts are dropped and the rest are joined by two spaces, e.g.
        // number "5" and days "12-14" give "5  12-14", with the live label added only while status
        // is EVENT_CURRENT.
        Text(
            listOfNotNull(event.number.takeIf { it.isNotBlank() }, event.startAndEndDay, if (event.status == EventStatus.EVENT_CURRENT) stringResource(R.string.event_status_live) else null).joinToString("  "),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(event.title, color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

/** The button that loads more of a list. */
@Composable
internal fun LoadMoreComposables(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.racing_load_more).uppercase()) }
}

/** An event's details opened from the calendar, as analytics records it: the event's short name. */
data class EventDetailsClickEvent(val eventId: String) : AdSignalUtils(), TabDestination {
    override fun getTab(): ClickType = ClickType.Button

    /**
     * The bundle has the fixed element "event" and the short name under "text".
     */
    override fun getBundle(): Bundle = bundleOf("element" to "event", "text" to eventId)
}

/** Records an event's details opened from the calendar. */
fun EventDispatcher.trackEventDetails(eventId: String) = dispatchEvent(EventDetailsClickEvent(eventId))
