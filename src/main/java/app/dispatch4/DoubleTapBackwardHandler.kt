package app.dispatch4

import com.ixsafen.fenrinex.analytics.enums.SeekDirection

internal class DoubleTapBackwardHandler(
    private val receiver: VideosPlayerViewModel,
) : () -> Unit {
    override fun invoke() {
        // The backward jump uses seekDelayMillis; the forward handler uses ctaDelayMillis.
        receiver.doubleTapSeek(SeekDirection.BACKWARD, receiver.seekDelayMillis, SeekBackwardFunction(receiver))
    }
}
