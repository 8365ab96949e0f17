/*
 * Binds a bottom-sheet style alarm view for one event to a ScheduleTabViewModel. Each new non-null
 * event is pushed into the view model, and its uiState is collected and rendered as a spaced lazy
 * list through timeSelector. Dialog confirm, dismiss and switch callbacks all become StartAlarms
 * or StopAlarms actions on that same view model. One-off effects from the view model go to
 * handleScheduleEffect along with the navigators, the dispatcher and the caller's
 * showSetOrRemoveAlarm callback.
 */
package app.state2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.analytics3.LocalEventDispatcher
import app.dialog.SuspendActionDialog
import app.event.EventEntity
import locals.LocalModalNavigator
import locals.LocalRouteNavigator
import app.sheet.SuspendSheetBarrier
import app.util8.ComposeEffectFlow
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabAction
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabViewModel
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabState

@Composable
fun alarmSheet(
    event: EventEntity?,
    isAlarmSet: Boolean,
    showSetOrRemoveAlarm: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ScheduleTabViewModel = hiltViewModel()
) {
    // Read once per composition; the effect handler and the barrier callback below use these
    // captured values.
    val modalNavigator = LocalModalNavigator.current
    val routeNavigator = LocalRouteNavigator.current
    // Recomposes this function whenever uiState emits; the latest value feeds timeSelector.
    val tabState by viewModel.uiState.collectAsState()
    val eventDispatcher = LocalEventDispatcher.current

    // Keyed on event, so the load restarts whenever a different event is passed in; with no event
    // yet there is no schedule to load.
    LaunchedEffect(event) {
        // SetEvent always goes out before StartAlarms within one launch.
        event?.let { viewModel.sendAction(ScheduleTabAction.SetEvent(it)); viewModel.sendAction(ScheduleTabAction.StartAlarms) }
    }

    // Visibility follows isAlarmSet; onSwitch picks the action from it, so true sends StopAlarms
    // and false sends StartAlarms.
    SuspendActionDialog(
        isVisible = isAlarmSet,
        onConfirm = { viewModel.sendAction(ScheduleTabAction.StartAlarms) },
        onDismiss = {
            viewModel.sendAction(ScheduleTabAction.StopAlarms)
        },
        onSwitch = { viewModel.sendAction(if (isAlarmSet) ScheduleTabAction.StopAlarms else ScheduleTabAction.StartAlarms) }
    )

    // Routes each collected effect to handleScheduleEffect, which also receives the
    // showSetOrRemoveAlarm callback.
    ComposeEffectFlow(viewModel.effect, null) { effect ->
        handleScheduleEffect(effect, eventDispatcher, modalNavigator, routeNavigator, showSetOrRemoveAlarm)
    }

    // Keyed by isAlarmSet. The title is null when there is no event, and the click reports the
    // possibly null event.
    SuspendSheetBarrier(
        id = isAlarmSet,
        titleOverride = event?.title
    ) {
        eventDispatcher.onAlarmClick(event)
    }
    // Passing viewModel::sendAction means every action raised inside the list reaches the same
    // view model.
    timeSelector(tabState, viewModel::sendAction, modifier = modifier)
}

/**
 * Shows scheduleContent as a LazyColumn with items spaced 4dp apart.
 */
@Composable
fun timeSelector(tabState: ScheduleTabState, onTimeChange: (ScheduleTabAction) -> Unit, modifier: Modifier) {

    // The caller's modifier comes first, so its settings apply before full width and the theme
    // background.
    val inputFieldModifier = modifier
        .fillMaxWidth()
        .background(
            MaterialTheme.colorScheme.background,
            RectangleShape
        )

    LazyColumn(
        modifier = inputFieldModifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        scheduleContent(tabState, onTimeChange)
    }
}
