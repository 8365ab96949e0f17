package app.welrolix.state

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.analytics3.EventDispatcher
import app.arguments.ArgumentResolver
import app.modal.feature.ModalNavigator
import app.navigation.Navigator
import app.tabs.Destination
import app.tabs.ScreenTrackable
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.viewmodel.Action
import com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixAction
import com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixEffect
import com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixState
import com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixWelcomeViewModel
import permissions.LOCATION_PERMISSIONS
import renritra.RenriTraScreenDestination

/** What the live timing's welcome asks for: back, the live timing's info, continue, and closing its dialog. */
sealed interface WelroLixWelcomeAction : Action {
    data object OnBackClick : WelroLixWelcomeAction
    data object OnInfoClick : WelroLixWelcomeAction
    data object OnContinueClick : WelroLixWelcomeAction
    data object OnDialogDismiss : WelroLixWelcomeAction
}

/**
 * The welcome's actions: continue has the view model check the user, location and event; closing the dialog resets
 * it; back closes the welcome. The live timing's info page is in no file, so info shows nothing more.
 */
fun onWelcomeAction(action: WelroLixWelcomeAction, viewModel: WelroLixWelcomeViewModel, navigator: Navigator) {
    when (action) {
        WelroLixWelcomeAction.OnContinueClick -> viewModel.sendAction(WelroLixAction.Route)
        WelroLixWelcomeAction.OnDialogDismiss -> viewModel.sendAction(WelroLixAction.Reset)
        WelroLixWelcomeAction.OnBackClick -> navigator.navigateBack()
        WelroLixWelcomeAction.OnInfoClick -> Unit
    }
}

/**
 * The welcome's effects: access granted (a live event, or the user found at the circuit) opens the timing pass; the
 * permission is asked for; location services that are off open their settings; a guest or an ended session closes
 * the welcome. A denied access leaves the welcome saying that the live timing is not available.
 */
fun onWelcomeEvent(
    event: WelroLixEffect,
    navigator: Navigator,
    navigationController: NavController,
    navigationHandler: ModalNavigator,
    viewModel: WelroLixWelcomeViewModel,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) {
    val state = viewModel.screenState
    when (event) {
        WelroLixEffect.Checked -> navigationHandler.navigateModal(RenriTraScreenDestination(state.year, state.raceName, state.fromAtCircuitMode))
        is WelroLixEffect.Location -> navigationHandler.navigateModal(RenriTraScreenDestination(event.year, event.raceName, atCircuit = true))
        WelroLixEffect.RequestPermission -> permissionLauncher.launch(LOCATION_PERMISSIONS)
        is WelroLixEffect.PermissionStatus -> {
            viewModel.sendAction(WelroLixAction.PermissionResult(event.requestCount))
            navigationController.context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        WelroLixEffect.None -> navigator.navigateBack()
        WelroLixEffect.Denied -> Unit
    }
}

/** The dialog's content when the user is not at the circuit: the message and a button that closes it. */
@Composable
fun NotAtTheCircuitDialogContent(action: (Action) -> Unit) {
    Surface(shape = MaterialTheme.shapes.medium) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.live_timing_not_at_the_circuit_message), color = MaterialTheme.colorScheme.onSurface)
            TextButton(onClick = { action(WelroLixWelcomeAction.OnDialogDismiss) }) { Text(stringResource(R.string.dialog_okay)) }
        }
    }
}

/** The live timing's welcome, as analytics records it: the race it is for. */
class WelroLixWelcomeScreenView(private val raceName: String) : ArgumentResolver(), ScreenTrackable {
    override fun getAnalyticsPath(): Destination = object : Destination() {
        override fun getPathSegments(): List<String> = listOf("live-timing", raceName)
        override fun getRouteName() = "live_timing_welcome"
        override fun getTitle() = "Live timing"
    }
}

/** Records the welcome shown for the race of [state]. */
fun EventDispatcher.trackScreenView(state: WelroLixState) = dispatchScreen(WelroLixWelcomeScreenView(state.raceName))
