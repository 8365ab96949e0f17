package seekbar

import androidx.media3.ui.TimeBar
import com.fennovex.videoplayerlibrary.view.timeline.VideoTimeBar

/** Tells [bar]'s owner what the user seeks (in no file; written from VideoTimeBar): each move, and the end. */
class TimeBarListener(private val bar: VideoTimeBar) : TimeBar.OnScrubListener {
    override fun onScrubStart(timeBar: TimeBar, position: Long) = Unit

    override fun onScrubMove(timeBar: TimeBar, position: Long) = bar.userSeek(position)

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) = bar.userSeekStop()
}
