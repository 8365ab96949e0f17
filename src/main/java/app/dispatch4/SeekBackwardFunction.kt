package app.dispatch4

import com.ixsafen.fenrinex.shared.FenriNex

/**
 * Seeks the player backward by the given amount, clamped at zero.
 */
internal class SeekBackwardFunction(private val receiver: VideosPlayerViewModel) : (Long) -> Unit {
    override fun invoke(timeMs: Long) {
        try {
            val player = receiver.mediaPlayer
            if (player != null) {
                // Clamped at zero. Example: position 3000, step 5000 → seek to 0. A null player
                // does nothing.
                player.seekTo(Math.max(player.currentPosition - timeMs, 0L))
            }
        } catch (e: Throwable) {
            // Errors go to the SDK catcher and are not rethrown.
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }
}
