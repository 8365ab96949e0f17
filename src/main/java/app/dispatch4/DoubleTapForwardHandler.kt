package app.dispatch4

import com.ixsafen.fenrinex.analytics.enums.SeekDirection

internal class DoubleTapForwardHandler(
    private val receiver: VideosPlayerViewModel,
) : () -> Unit {

    override fun invoke() {
        // The forward jump uses ctaDelayMillis, not seekDelayMillis as backward does.
        receiver.doubleTapSeek(
            direction = SeekDirection.FORWARD,
            diffMs = receiver.ctaDelayMillis,
            seekToPosition = SeekForwardFunction(receiver),
        )
    }
}
