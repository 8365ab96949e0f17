package home.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.modal.feature.ToolbarState
import app.modal.feature.ToolbarSwitchEvent
import com.fennovex.officialmotogp.home.navigation.HomeRouteDestination
import com.fennovex.officialmotogp.home.screens.HomeAction
import com.fennovex.officialmotogp.home.screens.HomeEffect
import com.fennovex.officialmotogp.home.screens.HomeScreenState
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
 * "at_circuit" widgets in the home's list, their taps carried out as the home's are. The top bar's switch
 * leaves the mode, and so does a hidden screen (the mode is off): the home takes its place.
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
        if (effect == AtCircuitHomeEffect.Hidden) routeNavigator.navigateOrPopTo(HomeRouteDestination.HOME_MAIN) { true }
    }
    val home = HomeScreenState(state.isLoading, state.error, state.widgets, state.user, state.videoState)
    renderState(home) { action ->
        when (action) {
            HomeAction.Refresh, HomeAction.Retry -> viewModel.sendAction(AtCircuitHomeAction.Reload)
            is HomeAction.NewsClicked -> open(HomeEffect.OpenNews(action.news))
            is HomeAction.VideoClicked -> open(HomeEffect.OpenVideo(action.video))
            is HomeAction.WebLinkClicked -> open(HomeEffect.OpenWebLink(action.url, action.title))
            is HomeAction.ViewAllClicked -> open(HomeEffect.OpenNewsListing(action.title, action.numDetailItems, action.playlistId))
            else -> Unit
        }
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
