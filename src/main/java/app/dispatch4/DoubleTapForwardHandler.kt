/*
 * Used as a no-argument callback, it requests a forward double-tap seek. SeekForwardFunction does
 * the move and caps the target at the known media duration.
 */
package app.dispatch4

import com.ixsafen.fenrinex.analytics.enums.VideoSeekDirection

internal class DoubleTapForwardHandler(
    private val receiver: VideosPlayerViewModel,
) : () -> Unit {

    override fun invoke() {
        // The forward jump uses seekDelayMillis, as backward does.
        receiver.doubleTapSeek(
            direction = VideoSeekDirection.FORWARD,
            skipMillis = receiver.seekDelayMillis,
            onSeek = SeekForwardFunction(receiver),
        )
    }
}
