package app.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs [onTrack] once when the screen first shows. */
@Composable
fun TrackScreenComposable(onTrack: () -> Unit) {
    LaunchedEffect(Unit) { onTrack() }
}
