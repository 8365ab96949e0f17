// Stand-in for the device's video playback (the player library's VideoPlayerView on ExoPlayer, with the
// device's surface and codecs, not in the build): a black surface that takes the stream's address and plays
// nothing (nothing is fetched or decoded). The address it was given is in its semantics (PlayingStream).
package standin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics

/** The stream that a [VideoSurface] plays. */
val PlayingStream = SemanticsPropertyKey<String>("PlayingStream")

@Composable
fun VideoSurface(url: String, modifier: Modifier = Modifier) {
    Box(modifier.background(Color.Black).semantics { this[PlayingStream] = url })
}
