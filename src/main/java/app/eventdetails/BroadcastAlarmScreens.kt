/*
 * Builds the Compose screens for an event's broadcast alarms. BroadcastAlarmsScreen collects the
 * view model's state, keeps a pager in step with the selected tab and hands view model effects to
 * a router. AlarmStateContent then shows a progress indicator, an error screen with retry and
 * close, or the tabbed content. AlarmContent lays a set-alarm or remove-alarm bottom sheet over
 * the tabs when the matching state flag is true. Every user action travels back as an
 * EventDetailsIntent through a single callback, and both sheets share a dimmed scrim and the
 * bottom-pinning layout.
 */
package app.eventdetails

import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType as AlarmType
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.event.BroadcastEntity
import content.defaults.StartDestinationsHost
import com.fennovex.officialmotogp.R
import app.ui.error.GeneralErrorScreen
import app.ui.error.ProgressBox
import app.util8.ComposeEffectFlow
import app.orientation.mode.ErrorInfo
import content.defaults.FlagDefaults
import kotlin.Unit
import kotlin.jvm.internal.Ref
import app.navigation.LocalNavigator
import androidx.hilt.navigation.compose.hiltViewModel
import routing.rememberRouter
import theme.BackgroundColor
import topbar.AppTopBar
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsIntent
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsViewModel
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsState
import com.fennovex.officialmotogp.sports_domain.entity.Session

/**
 * The composables live in the companion object, so callers use them without an instance of the
 * abstract class.
 */
abstract class BroadcastAlarmScreens {

    /**
     * Subclasses supply the broadcast; none of the companion composables below read it.
     */
    abstract val broadcastEntity: BroadcastEntity

    companion object {

        // Places the sheet at the bottom of the available space
        private val alignToBottom: MeasureScope.(Measurable, Constraints) -> MeasureResult =
            { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(constraints.maxWidth, constraints.maxHeight) {
                    // The y offset pins the sheet's bottom edge to the bottom of the space, e.g.
                    // maxHeight 800 and sheet height 300 place it at y 500, leaving the scrim
                    // visible above it.
                    placeable.place(0, constraints.maxHeight - placeable.height)
                }
            }

        /**
         * The close icon is declared after the error screen, so the Box draws it on top and its
         * taps are not covered. Retry sends Retry and close goes back.
         */
        @Composable
        fun ErrorContent(error: ErrorInfo, action: (EventDetailsIntent) -> Unit) {
            // The navigator is read during composition because a CompositionLocal cannot be read
            // inside the click lambda.
            val navigator = LocalNavigator.current
            Box(modifier = Modifier.fillMaxSize()) {
                GeneralErrorScreen(
                    errorInfo = error,
                    onRetryClick = { action(EventDetailsIntent.Retry) }
                )
                Image(
                    painter = painterResource(R.drawable.ic_close_race),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 24.dp, top = 22.dp)
                        .size(30.dp)
                        .clickable { navigator.navigateBack() },
                    alignment = Alignment.TopStart,
                )
            }
        }

        @Composable
        fun MediaContent(state: FlagDefaults) {
            // Passes an empty Modifier and the given flag defaults straight through to the host.
            StartDestinationsHost(Modifier, state)
        }

        @Composable
        fun BroadcastAlarmsScreen(viewModel: EventDetailsViewModel = hiltViewModel()) {
            // Resolved once here so the back, info and effect handlers below all use the same
            // navigator.
            val navigator = LocalNavigator.current
            val router = rememberRouter()
            val state = viewModel.uiState.collectAsState()
            // The pager opens on the tab already held in state, and its page count lambda asks the
            // view model for its tab list whenever the pager needs the count.
            val pagerState = rememberPagerState(initialPage = state.value.selectedTab) {
                viewModel.getTabs().size
            }
            AppTopBar(
                onBackClick = { navigator.navigateBack() },
                onInfoClick = { state.value.event?.let { navigator.navigateToRaceCentre(it.id, it.shortName) } },
            )
            // Report page swipes to the view model
            LaunchedEffect(pagerState.currentPage) {
                viewModel.sendAction(EventDetailsIntent.TabSelected(pagerState.currentPage))
            }
            // Follow tab changes coming from the state
            LaunchedEffect(state.value.selectedTab) {
                // Keying on selectedTab cancels any running scroll animation when a newer tab
                // arrives; after a swipe, the tab sent by the effect above comes back here as the
                // page already showing.
                pagerState.animateScrollToPage(state.value.selectedTab)
            }
            // Each effect the view model emits goes to the router together with the navigator,
            // which decides where to navigate.
            ComposeEffectFlow(viewModel.effect, null) { effect ->
                router.handle(effect, navigator)
            }
            // Every EventDetailsIntent from the content goes to viewModel.setAction.
            AlarmStateContent(state.value, pagerState, viewModel::sendAction)
        }

        @Composable
        fun RemoveAlarmContent(
            session: Session,
            onRemoveClick: () -> Unit,
            onCloseClick: () -> Unit,
        ) {
            // Dimmed scrim behind the sheet; tapping it closes the sheet
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.32f))
                    .clickable { onCloseClick() }
            )
            // The transparent colour means only the sheet content paints, so the scrim drawn first
            // stays visible around it and catches taps outside the sheet.
            Surface(
                modifier = Modifier
                    .layout(alignToBottom)
                    .fillMaxWidth(),
                shape = MaterialTheme.shapes.extraSmall,
                color = Color.Transparent,
            ) {
                // The remove callback and the close callback pass through unchanged, so the sheet
                // decides which of them a tap fires.
                RemoveAlarmSheet(session, onRemoveClick, onCloseClick)
            }
        }

        @Composable
        fun SetAlarmContent(
            session: Session,
            onSetClick: (AlarmType) -> Unit,
            onCloseClick: () -> Unit,
        ) {
            // Shared with the duration options, which update it on selection
            val selected = remember { Ref.ObjectRef<AlarmType>().apply { element = AlarmType.FIFTEEN } }
            // The three flags are observable and drive which option looks selected; exactly one
            // starts true, matching the FIFTEEN default in the reference.
            val fifteenSelected = remember { mutableStateOf(true) }
            val thirtySelected = remember { mutableStateOf(false) }
            val sixtySelected = remember { mutableStateOf(false) }
            // Dimmed scrim behind the sheet; tapping it closes the sheet
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.32f))
                    .clickable { onCloseClick() }
            )
            Surface(
                modifier = Modifier
                    .layout(alignToBottom)
                    .fillMaxWidth(),
                shape = MaterialTheme.shapes.extraSmall,
                color = Color.Transparent,
            ) {
                // The sheet receives the shared reference and the three flags, so the duration
                // options can change the selection in place without calling back up here.
                SetAlarmSheet(
                    onCloseClick,
                    session,
                    fifteenSelected,
                    selected,
                    thirtySelected,
                    sixtySelected,
                    onSetClick,
                )
            }
        }

        @Composable
        fun AlarmStateContent(
            state: EventDetailsState,
            pagerState: PagerState,
            onAction: (EventDetailsIntent) -> Unit,
        ) {
            val error = state.error
            // The order sets precedence: while isLoading is true the spinner shows even when an
            // error is also set, and the error screen appears only once loading has finished.
            when {
                state.isLoading -> {
                    ProgressBox(
                        Modifier.fillMaxSize(), isLoading = true, block = false,
                        progressTrackColor = Color.Transparent,
                        progressColor = MaterialTheme.colorScheme.primary,
                    )
                }

                // Retry on this screen sends EventDetailsIntent.Retry through onAction back to the
                // view model.
                error != null -> {
                    ErrorContent(error, onAction)
                }

                else -> {
                    AlarmContent(state, pagerState, onAction)
                }
            }
        }

        @Composable
        fun AlarmContent(
            state: EventDetailsState,
            pagerState: PagerState,
            onAction: (EventDetailsIntent) -> Unit,
        ) {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BackgroundColor),
                topBar = {
                    AlarmTabs(state, onAction, pagerState)
                },
                content = { innerPadding ->
                    AlarmPager(innerPadding, state, pagerState, onAction)
                },
            )
            // The overlays are emitted after the Scaffold, so they draw above the tabs. The two
            // flags are checked independently, so both sheets can show together, with the remove
            // sheet drawn last and on top.
            if (state.isAlarmPermissionShown) {
                // The chosen alarm type comes back as AlarmDateChanged, and closing or tapping the
                // scrim sends ShowSample.
                SetAlarmContent(
                    session = state.session,
                    onSetClick = { onAction(EventDetailsIntent.AlarmDateChanged(it)) },
                    onCloseClick = { onAction(EventDetailsIntent.ShowSample) }
                )
            }
            // Confirming sends AlarmCancelledIntent, and closing or tapping the scrim sends
            // DismissCancelAlarm.
            if (state.isAlarmCancelled) {
                RemoveAlarmContent(
                    session = state.session,
                    onRemoveClick = { onAction(EventDetailsIntent.AlarmCancelledIntent) },
                    onCloseClick = { onAction(EventDetailsIntent.DismissCancelAlarm) }
                )
            }
        }
    }
}
