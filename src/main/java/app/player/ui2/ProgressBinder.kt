/*
 * Updates the seek bar and the progress text from a duration and a position. Type 0 sets the seek
 * bar and decides whether the text is visible. When the duration is positive, it also schedules a
 * type 1 binder through the owner, and that binder writes the formatted text.
 */
package app.player.ui2

import android.view.View
import app.callbacks.BindingCallbacks
import ce.VideoPlayerBinding
import app.util2.toSeconds
import com.bumptech.glide.d_2

class ProgressBinder(
    private val owner: ActionEvent,
    private val duration: Long,
    private val position: Long,
    val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // The cast happens before the when, so both types need a VideoPlayerBinding argument even
        // though they write to owner.binding.
        val binding = p0 as VideoPlayerBinding

        when (type) {
            0 -> {
                owner.binding.run {
                    blazeVideosSeekBar.setDuration(duration)
                    blazeVideosSeekBar.setPosition(position)

                    // A duration of zero or less leaves the text INVISIBLE, which keeps its layout
                    // space, and schedules no text update.
                    if (duration > 0) {
                        owner.executeByInteractionLevelWithBinding(ProgressBinder(owner, position, duration, 1), BindingCallbacks(29))
                        blazeVideosProgressText.visibility = View.VISIBLE
                    } else {
                        blazeVideosProgressText.visibility = View.INVISIBLE
                    }
                }
            }
            else ->
                owner.binding.run {
                    // The left-to-right mark keeps the text order in right-to-left layouts
                    blazeVideosProgressText.text = "\u200E" + d_2.s(toSeconds(duration).toLong()) + " / " + d_2.s(toSeconds(position).toLong())

                    // seekingText is filled from the same duration value as the first part of the
                    // progress text.
                    seekingText.text = d_2.s(toSeconds(duration).toLong())
                }
        }
    }
}
