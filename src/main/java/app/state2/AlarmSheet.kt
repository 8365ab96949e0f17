package app.state2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.analytics3.LocalEventDispatcher
import app.coroutine3.LocalThemeColors
import app.dialog.SuspendActionDialog
import app.event.EventEntity
import app.modal.locals.LocalModalNavigator
import app.modal.locals.LocalRouteNavigator
import app.sheet.SuspendSheetBarrier
import app.util8.ComposeEffectFlow
import app.viewmodel.Action
import org.koin.androidx.compose.koinViewModel

@Composable
fun alarmSheet(
    event: EventEntity?,
    isAlarmSet: Boolean,
    showSetOrRemoveAlarm: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ScheduleTabViewModel = koinViewModel()
) {
    val modalNavigator = LocalModalNavigator.current
    val routeNavigator = LocalRouteNavigator.current
    val tabState by viewModel.uiState.collectAsState()
    val eventDispatcher = LocalEventDispatcher.current

    // Keyed on event, so the load restarts whenever a different event (including null) is passed
    // in; null is forwarded to LoadEvent unchanged.
    LaunchedEffect(event) {
        viewModel.setAction(Action.LoadEvent(event))
    }

    SuspendActionDialog(
        isVisible = isAlarmSet,
        onConfirm = { viewModel.setAction(Action.AlarmRequestConfirm) },
        onDismiss = {
            viewModel.setAction(Action.DismissSheet)
        },
        onSwitch = { viewModel.setAction(Action.ControlAlarmStateBySwitch(isAlarmSet)) }
    )

    // One-off effects from the view model go to handleScheduleEffect, which also receives the
    // caller's showSetOrRemoveAlarm callback.
    ComposeEffectFlow(viewModel.effects, null) { effect ->
        handleScheduleEffect(effect, eventDispatcher, modalNavigator, routeNavigator, showSetOrRemoveAlarm)
    }

    // Keyed by the alarm flag, so setting or removing an alarm gives the barrier a new id.
    SuspendSheetBarrier(
        id = isAlarmSet,
        titleOverride = event?.title
    ) {
        eventDispatcher.onAlarmClick(event)
    }
    // Time changes go back to the view model as Actions rather than being held here.
    timeSelector(tabState, viewModel::setAction, modifier = modifier)
}

@Composable
fun timeSelector(tabState: ScheduleTabScreenState, onTimeChange: (Action) -> Unit, modifier: Modifier) {

    val inputFieldModifier = modifier
        .fillMaxWidth()
        .background(
            LocalThemeColors.current.background,
            RectangleShape
        )

    LazyColumn(
        modifier = inputFieldModifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        scheduleContent(tabState, onTimeChange)
    }
}
