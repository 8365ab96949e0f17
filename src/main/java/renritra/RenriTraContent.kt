package renritra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.effects.WidgetCallback
import app.ui.error.GeneralErrorScreen
import app.ui.error.ProgressBox
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.inapp_purchases.screen.RenriTraWallViewModel
import com.fennovex.officialmotogp.timing_pass.RenriTraAction
import com.fennovex.officialmotogp.timing_pass.RenriTraViewModel
import com.fennovex.timinglibrary.ui.view.timing.TimingView

/** The timing pass's modal destination: the timing pass screen. */
object RenriTraContent {
    val screen: @Composable (NavBackStackEntry) -> Unit = { renriTraScreen() }
}

/**
 * The timing pass (its pieces are the first commit's; the function that joins them is in no file): a user who holds the
 * pass (the paywall's view model, id 48, says so) gets the live timing with the access that the timing pass's view
 * model (id 47) asks the timing server for; anyone else gets the paywall.
 */
@Composable
fun renriTraScreen(wall: RenriTraWallViewModel = hiltViewModel()) {
    val wallState by wall.uiState.collectAsState()
    when {
        wallState.isLoading -> Progress()
        wallState.isEligible -> TimingPass(hiltViewModel())
        else -> Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.timing_pass_wall_title).uppercase(), color = MaterialTheme.colorScheme.onSurface, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.timing_pass_wall_message), color = MaterialTheme.colorScheme.onSurface)
            if (wallState.error != null) Text(stringResource(R.string.timing_pass_wall_no_offers), color = MaterialTheme.colorScheme.onSurfaceVariant)
            wallState.subscriptions.forEach { Text(it.id, color = MaterialTheme.colorScheme.onSurface) }
        }
    }
}

/**
 * The live timing: the library's TimingView (as app/coroutine4/Dispatcher case 1 makes it; that merged file stays out),
 * started once on the page's live feed with the user's token (app/effects/WidgetCallback variant 1), stopped and
 * destroyed when the screen goes (as app/account/StateValueSupplier's last case does).
 */
@Composable
private fun TimingPass(viewModel: RenriTraViewModel) {
    val state by viewModel.uiState.collectAsState()
    val page = state.page
    val error = state.error
    when {
        page != null -> {
            val timingView = remember { mutableStateOf<TimingView?>(null) }
            val started = remember { mutableStateOf(false) }
            AndroidView(
                factory = { context -> TimingView(context).also { timingView.value = it; it.keepScreenOn = true } },
                modifier = Modifier.fillMaxSize(),
                update = { WidgetCallback(page.url, page.path, page.userToken, started, timingView).invoke() },
            )
            DisposableEffect(Unit) {
                onDispose {
                    if (started.value) {
                        timingView.value?.stop()
                        timingView.value?.destroy()
                        started.value = false
                    }
                }
            }
        }
        error != null -> GeneralErrorScreen(errorInfo = error) { viewModel.sendAction(RenriTraAction.ReloadAction) }
        else -> Progress()
    }
}

@Composable
private fun Progress() {
    ProgressBox(Modifier.fillMaxSize(), isLoading = true, progressColor = MaterialTheme.colorScheme.primary, progressTrackColor = Color.Transparent, block = false)
}
