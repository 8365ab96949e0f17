package app.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Tracks a screen once when it enters the composition ([onTrack] makes the tracker's call). */
@Composable
fun TrackScreenComposable(onTrack: () -> Unit) {
    LaunchedEffect(Unit) { onTrack() }
}
