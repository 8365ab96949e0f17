/*
 * Handles a choice made in one of the player's option screens, picking the handler by kind and
 * casting the argument to that handler's type. Kinds 0 to 4 take a language index, a camera, a
 * Boolean flag, a CDN name and a video track index, and act through the view's manager. Any other
 * kind fills the options view with a list of tracks. Language and CDN changes clear the selected
 * camera. In a live stream, camera and CDN changes go through the manager's liveOptionChanged
 * callback when it is set, instead of restarting the local player.
 */
package app.player

import android.view.View
import app.model.CameraItem
import app.model.OptionChangeType
import app.model.TrackItem
import app.model.TrackKey
import com.bumptech.glide.c_2
import com.fennovex.videoplayerlibrary.view.VideoPlayerView

class SelectionLambda(
    private val view: VideoPlayerView,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? = when (kind) {
        0 -> Unit.also {
            val index = (obj as Number).toInt()
            view.hideLanguageView()
            val manager = view.videoPlayerManagerOf()
            manager.configurationOptions.languages.selectedIndex = index
            // The language index is stored first, then the camera choice is cleared and the camera
            // list rebuilt, all before the player is released and the session restarted.
            manager.selectedCamera = null
            manager.cameras = manager.loadCameras()
            manager.releasePlayer(false)
            manager.playbackSession.reset()
            manager.playbackSession.start(manager.videoIdProvider)
            // The !! throws NullPointerException when the video has no source list for the current
            // CDN.
            val tracks = manager.getVideoToPlay().cdnSources[manager.cdn]!!
            // With two or more tracks under this CDN, playback restarts from 0; with one or none,
            // the stored language index is applied as the audio track instead.
            if (tracks.size > 1) {
                manager.startPlayback(0L, true)
            } else {
                manager.selectTrack(TrackKey.AUDIO_TRACK, manager.configurationOptions.languages.selectedIndex)
            }
        }
        1 -> Unit.also {
            val camera = obj as CameraItem
            val manager = view.videoPlayerManagerOf()
            manager.selectedCamera = camera
            // liveOptionChanged is lateinit; it reads as null here until it has been set
            val optionChanged = if (manager.isLive) runCatching { manager.liveOptionChanged }.getOrNull() else null
            // Outside a live stream the callback is never read, so a non-live camera change always
            // releases and restarts the local player.
            if (optionChanged != null) {
                optionChanged.invoke(
                    OptionChangeType.FEED,
                    c_2.N(manager.getVideoToPlay(), manager.videoIdProvider.invoke(), manager.selectedFeed(), manager.cdn)
                )
            } else {
                manager.releasePlayer(false)
                manager.startPlayback(manager.currentPlayer.M0(), true)
            }
            // The camera screen is hidden on both paths, after the change has been applied.
            view.hideSelectCameraView()
        }
        2 -> Unit.also {
            // The local player view is handled only when the flag is true and that view is
            // visible. Otherwise the control view is handled if it is visible, and nothing happens
            // if neither is.
            if (obj as Boolean && view.binding.localPlayerView.visibility == View.VISIBLE) {
                val playerView = view.binding.localPlayerView
                val showIndefinitely = playerView.e()
                val controller = playerView.I
                if (playerView.l()) {
                    // A timeout of 0 is passed when showIndefinitely is true; otherwise the view's
                    // T value is passed.
                    controller.setShowTimeoutMs(if (!showIndefinitely) playerView.T else 0)
                    controller.j()
                }
            } else if (view.binding.playerControlView.visibility == View.VISIBLE) {
                view.binding.playerControlView.j()
            }
        }
        3 -> Unit.also {
            val cdn = obj as String
            view.hideVideoOptionsView()
            val manager = view.videoPlayerManagerOf()
            // The CDN is written to both the session and the manager, so both hold it before the
            // callback or the reload.
            manager.playbackSession.cdn = cdn
            manager.cdn = cdn
            manager.selectedCamera = null
            // liveOptionChanged is lateinit; it reads as null here until it has been set
            val optionChanged = if (manager.isLive) runCatching { manager.liveOptionChanged }.getOrNull() else null
            if (optionChanged != null) {
                optionChanged.invoke(
                    OptionChangeType.CDN,
                    c_2.N(manager.getVideoToPlay(), manager.videoIdProvider.invoke(), manager.selectedFeed(), manager.cdn)
                )
            } else {
                // Without a live callback, the whole video is reloaded on the new CDN.
                manager.reloadVideo()
            }
        }
        4 -> Unit.also {
            val index = (obj as Number).toInt()
            view.hideVideoOptionsView()
            // A video track change only applies the index as the video track; the session is not
            // restarted.
            view.videoPlayerManagerOf()
                .selectTrack(TrackKey.VIDEO_TRACK, index)
        }
        else -> Unit.also {
            val trackItems = obj as List<TrackItem>
            // The view gets each track's label and the position of the first selected track, or -1
            // if none is selected. For [a, b selected, c] that position is 1.
            view.videoOptionsViewOf()
                .also { optionsView ->
                    optionsView.setTracks(
                        trackItems.map { it.label },
                        trackItems.indexOfFirst { it.isSelected }
                    )
                }
        }
    }
}
