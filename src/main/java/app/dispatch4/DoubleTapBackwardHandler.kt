/*
 * Used as a no-argument callback, it asks the view model for a backward double-tap seek of
 * seekDelayMillis that is carried out by SeekBackwardFunction.
 */
package app.dispatch4

import com.ixsafen.fenrinex.analytics.enums.VideoSeekDirection

internal class DoubleTapBackwardHandler(
    private val receiver: VideosPlayerViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.doubleTapSeek(VideoSeekDirection.BACKWARD, receiver.seekDelayMillis, SeekBackwardFunction(receiver))
    }
}
