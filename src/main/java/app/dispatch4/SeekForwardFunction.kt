package app.dispatch4

import androidx.media3.common.C
import com.ixsafen.fenrinex.shared.FenriNex

internal class SeekForwardFunction(
    private val receiver: VideosPlayerViewModel,
) : (Long) -> Unit {
    override fun invoke(diffMs: Long) {
        try {
            val player = receiver.mediaPlayer
            if (player != null) {
                // Clamped to the duration, so 58000 + 10000 with duration 60000 seeks to 60000; an
                // unknown duration (C.TIME_UNSET) leaves the jump unclamped.
                val forward = player.currentPosition + diffMs
                val newPosition = if (player.duration == C.TIME_UNSET) forward else minOf(forward, player.duration)
                player.seekTo(newPosition)
            }
        } catch (t: Throwable) {
            // A failed seek is passed to the global catcher.
            FenriNex.globalThrowableCatcher(t, null)
        }
    }
}
