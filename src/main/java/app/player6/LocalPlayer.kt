package app.player6

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.fennovex.videoplayerlibrary.view.localview.LocalPlayerView

/**
 * The player library's local player (in no file; written from VideoPlayerManager's call): an ExoPlayer on the
 * device that picks tracks with [trackSelector], tells [listener] its events and keeps [goLiveOffsetMs], how far
 * behind the live edge "go live" lands. The manager puts it on [playerView] when a video loads.
 */
class LocalPlayer(
    context: Context,
    val playerView: LocalPlayerView,
    val goLiveOffsetMs: Long,
    trackSelector: DefaultTrackSelector,
    listener: Player.Listener,
) : ExoPlayer by ExoPlayer.Builder(context).setTrackSelector(trackSelector).build() {
    init {
        addListener(listener)
    }
}
