package tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Tracks the screen when it shows and again each time [key] (what it shows) changes. */
@Composable
fun TrackScreenView(key: Any?, onTrack: () -> Unit) {
    LaunchedEffect(key) { onTrack() }
}
