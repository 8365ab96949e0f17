/*
 * Acts as a one-argument callback whose type code decides how to read its argument and what to do
 * with it. Setup branches cast the argument to VideoPlayerBinding, and the tap branches cast it to
 * MotionEvent. Several branches hide optional controls on owner.binding. Others wire gestures
 * whose callbacks are new handlers or listeners built with the same owner, so a later tap
 * re-enters this class or ControlClickListener with another type.
 */
package app.player.ui2

import android.view.MotionEvent
import ce.VideoPlayerBinding
import app.gestures.setSwipeGestureListener
import app.touch.GestureCallbacks
import app.util2.hide
import app.util2.setTouchGestureListener
import app.util2.show
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView
import com.ixsafen.fenrinex.shared.FenriNex

class PlayerControlsHandler(
    private val owner: ActionEvent,
    val type: Int,
) : Function1<Any?, Unit> {
    /**
     * Each cast is unchecked, so passing the wrong argument type for the chosen branch throws
     * ClassCastException.
     */
    override fun invoke(p0: Any?) {
        when (type) {
            0 -> {
                val binding = p0 as VideoPlayerBinding
                binding.blazeVideoShadowOverlay.show()
                binding.blazeVideosFullAreaReplayButton.show()
                binding.blazeVideosFullAreaReplayButton.setOnClickListener(ControlClickListener(owner, 3))
                // After the end screen is shown, a tap anywhere on the root arrives as type 5 and
                // replays the video.
                binding.root.setTouchGestureListener(onRegularClick = PlayerControlsHandler(owner, 5))
            }

            1 -> {
                val binding = p0 as VideoPlayerBinding
                // The cast still checks that p0 is a VideoPlayerBinding, but the hiding acts on
                // owner.binding.
                owner.binding.blazeVideosClosedCaptionsButton.hide()
            }

            2 -> {
                val binding = p0 as VideoPlayerBinding
                owner.binding.blazeVideosClosedCaptionsButton.hide()
            }

            3 -> {
                val binding = p0 as VideoPlayerBinding
                owner.binding.blazeVideosShareButton.hide()
            }

            4 -> {
                val binding = p0 as VideoPlayerBinding
                // The seek bar and its progress text are hidden together.
                owner.binding.blazeVideosSeekBar.hide()
                owner.binding.blazeVideosProgressText.hide()
            }

            5 -> {
                // The event is only cast, and the branch replays no matter where the tap landed.
                val event = p0 as MotionEvent
                (owner.owner as VideosPlayerView).replay()
            }

            6 -> {
                val event = p0 as MotionEvent
                val player = owner.owner as VideosPlayerView
                try {
                    // A failure in togglePlayback goes to the global catcher and does not
                    // propagate out of the tap callback.
                    player.togglePlayback()
                } catch (e: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(e, null)
                }
            }

            7 -> {
                val binding = p0 as VideoPlayerBinding
                with(binding) {
                    // Arguments are positional: SwipeHandler types 0 and 1 fill the first two
                    // callback slots, and the five slots after them all get GestureCallbacks(13).
                    root.setSwipeGestureListener(
                        Int.MAX_VALUE,
                        0.5f,
                        0.5f,
                        true,
                        SwipeHandler(owner, 0),
                        SwipeHandler(owner, 1),
                        GestureCallbacks(13),
                        GestureCallbacks(13),
                        GestureCallbacks(13),
                        GestureCallbacks(13),
                        GestureCallbacks(13),
                    )
                }
            }

            else -> {
                val binding = p0 as VideoPlayerBinding
                with(binding) {
                    // Only onRegularClick is set, and the other parameters keep the defaults of
                    // setTouchGestureListener.
                    root.setTouchGestureListener(
                        onRegularClick = PlayerControlsHandler(owner, 6),
                    )
                }
            }
        }
    }

}
