package racecentre

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dorrolin.timingItemContent
import app.timing.TimingLiteEntity
import app.ui.error.GeneralErrorScreen
import app.ui.error.ProgressBox
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.race_centre.screens.RaceCentreAction
import com.fennovex.officialmotogp.race_centre.screens.RaceCentreViewModel

/**
 * The race centre of an event (its callers, the modal router and the race centre's navigation, give it no more): the
 * graph's view model (id 31) polls the event, its circuit, the live video and the lite live timing while the screen
 * shows; the screen shows them (the timing's riders in the first commit's rows, app/dorrolin/TimingItemContent), the
 * loading, or the error with a retry.
 */
@Composable
fun RaceCentreScreen(viewModel: RaceCentreViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    DisposableEffect(viewModel) {
        viewModel.sendAction(RaceCentreAction.StartAutoPulling)
        onDispose { viewModel.sendAction(RaceCentreAction.StopAutoPulling) }
    }
    val error = state.error
    when {
        error != null -> GeneralErrorScreen(errorInfo = error) { viewModel.sendAction(RaceCentreAction.StartAutoPulling) }
        state.isLoading -> ProgressBox(Modifier.fillMaxSize(), isLoading = true, progressColor = MaterialTheme.colorScheme.primary, progressTrackColor = Color.Transparent, block = false)
        else -> LazyColumn(Modifier.fillMaxSize()) {
            item {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.race_centre).uppercase(), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                    Text(viewModel.getEventTitle(), color = MaterialTheme.colorScheme.onSurface, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    state.circuit?.name?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                    state.video?.title?.let { Text(it, color = MaterialTheme.colorScheme.onSurface) }
                    state.sessionInfo?.head?.let { head ->
                        Text(listOfNotNull(head.category, head.sessionName).joinToString(" "), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
                    }
                }
            }
            // The session's riders, as the lite live timing's rows show them.
            state.sessionInfo?.toHeaderAndTimings()?.let { session ->
                val timings = session.timings.filterIsInstance<TimingLiteEntity>()
                items(timings.size, itemContent = timingItemContent(timings, session))
            }
        }
    }
}
