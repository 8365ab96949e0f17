package app.dispatch4

import com.ixsafen.fenrinex.shared.FenriNex
import callbacks.e0_2

internal class SeekForwardFunction(
    private val receiver: VideosPlayerViewModel,
) : (Long) -> Unit {
    override fun invoke(diffMs: Long) {
        try {
            val holder = receiver.mediaHolder
            if (holder != null) {
                val player = holder.player as e0_2
                // Clamped to the duration, so 58000 + 10000 with duration 60000 seeks to 60000.
                val newPosition = minOf(player.M0() + diffMs, player.duration)
                holder.seekTo(newPosition)
            }
        } catch (t: Throwable) {
            // A failed cast or seek is passed to the global catcher.
            FenriNex.globalThrowableCatcher(t, null)
        }
    }
}
