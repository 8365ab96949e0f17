package home.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dorrolin.WidgetContent
import app.model.ModalInputPayload
import app.nam.widget.EventWidgetData
import app.theme2.Dimens
import app.ui.error.GeneralErrorScreen
import com.fennovex.officialmotogp.nam.base.WidgetViewModel
import com.fennovex.officialmotogp.race_centre.entity.EventDetailsModalData
import content.defaults.EventDetailsModalDestination
import refresh.PullRefreshBox
import app.modal.feature.ToolbarState
import app.modal.feature.ToolbarSwitchEvent
import com.fennovex.officialmotogp.home.navigation.HomeRouteDestination
import com.fennovex.officialmotogp.home.screens.HomeAction
import com.fennovex.officialmotogp.home.screens.HomeEffect
import com.fennovex.officialmotogp.home.screens.atcircuit.AtCircuitHomeAction
import com.fennovex.officialmotogp.home.screens.atcircuit.AtCircuitHomeEffect
import com.fennovex.officialmotogp.home.screens.atcircuit.AtCircuitHomeViewModel
import composeutil.ComposeEffectFlow
import locals.LocalActivityLauncher
import locals.LocalModalNavigator
import locals.LocalRouteNavigator
import locals.LocalWebViewLauncher
import notifications.NotificationEffectHandler
import scaffold.LocalToolbarController

/**
 * The at-the-circuit home (HomeRouteDestination.AT_CIRCUIT), on the graph's view model (id 3): the CMS's
 * "at_circuit" widgets, drawn and tapped as the home's are; an event's widget opens its live timing's welcome.
 * The top bar's switch leaves the mode, and so does a hidden screen (the mode is off): the home takes its place.
 */
@Composable
fun bindAtCircuitScreen(viewModel: AtCircuitHomeViewModel = hiltViewModel<AtCircuitHomeViewModel>()) {
    val state by viewModel.uiState.collectAsState()
    val routeNavigator = LocalRouteNavigator.current
    val navigator = LocalModalNavigator.current
    val activityLauncher = LocalActivityLauncher.current
    val webViewLauncher = LocalWebViewLauncher.current
    val open = remember(navigator, activityLauncher, webViewLauncher, routeNavigator) {
        NotificationEffectHandler(navigator, activityLauncher, webViewLauncher, routeNavigator)
    }
    AtCircuitSwitch(true) { if (it === ToolbarSwitchEvent.OFF) viewModel.sendAction(AtCircuitHomeAction.ExitAtCircuit) }
    ComposeEffectFlow(viewModel.effect) { effect ->
        when (effect) {
            AtCircuitHomeEffect.Hidden -> routeNavigator.navigateOrPopTo(HomeRouteDestination.HOME_MAIN) { true }
            // An event's live timing: the event details' modal, on the live timing's welcome (app/welrolix/state).
            is AtCircuitHomeEffect.Details -> navigator.navigateModal(
                EventDetailsModalDestination(
                    ModalInputPayload(EventDetailsModalData(effect.eventId, true, true, effect.data), EventDetailsModalData.serializer()),
                ),
            )
            else -> Unit
        }
    }
    val error = state.error
    if (error != null) {
        GeneralErrorScreen(errorInfo = error, onRetryClick = { viewModel.sendAction(AtCircuitHomeAction.Reload) })
        return
    }
    val onAction: (HomeAction) -> Unit = { action ->
        when (action) {
            is HomeAction.NewsClicked -> open(HomeEffect.OpenNews(action.news))
            is HomeAction.VideoClicked -> open(HomeEffect.OpenVideo(action.video))
            is HomeAction.WebLinkClicked -> open(HomeEffect.OpenWebLink(action.url, action.title))
            is HomeAction.ViewAllClicked -> open(HomeEffect.OpenNewsListing(action.title, action.numDetailItems, action.playlistId))
            else -> Unit
        }
    }
    PullRefreshBox(isLoading = state.isLoading, onRefresh = { viewModel.sendAction(AtCircuitHomeAction.Reload) }) {
        LazyColumn(
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            contentPadding = PaddingValues(top = Dimens.IconPadding.dp, bottom = Dimens.IconSpacing.dp),
            verticalArrangement = Arrangement.spacedBy(Dimens.IconSize.dp),
        ) {
            itemsIndexed(state.widgets) { _, widget ->
                AtCircuitWidget(widget.get(), { viewModel.sendAction(AtCircuitHomeAction.EventSelected(it)) }, onAction)
            }
        }
    }
}

/** A widget of the at-the-circuit home: an event's live timing promo (its tap gives [onEvent] the event), else a home widget. */
@Composable
private fun AtCircuitWidget(widget: WidgetViewModel<*>, onEvent: (String) -> Unit, onAction: (HomeAction) -> Unit) {
    val content by widget.uiState.collectAsState()
    when (val data = content) {
        is EventWidgetData -> WidgetContent(data) { onEvent(data.params.eventId) }
        else -> HomeWidget(widget, onAction)
    }
}

/** The top bar's at-the-circuit switch while the screen shows: it stands [on], and a flip goes to [onSwitch]. */
@Composable
fun AtCircuitSwitch(on: Boolean, onSwitch: (Any?) -> Unit) {
    val toolbar = LocalToolbarController.local.current
    DisposableEffect(toolbar, on, onSwitch) {
        toolbar.onSwitchChanged = { event: Any? -> onSwitch(event) }
        toolbar.stateFlow.value = ToolbarState((toolbar.stateFlowWrapper.value as ToolbarState).showAtCircuitSwitch, on)
        onDispose { }
    }
}
