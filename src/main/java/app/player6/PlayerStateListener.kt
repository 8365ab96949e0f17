/*
 * Reacts to player events for a VideoPlayerManager whose current player is either its local player
 * or its control player. Timeline updates pull an overrun position back to the end. State changes
 * request or drop audio focus for the local player and report a finished video to the session
 * manager. They also rebuild the audio, video and text track lists that drive the language menu
 * and the visibility of the track controls. Each handler reads owner.currentPlayer again, so the
 * local-player branches run only while that player is the current one.
 */
package app.player6

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.ui.DefaultTrackNameProvider
import app.playerdata.ConfigurationOptions
import app.playerdata.LanguageMenu
import app.playerdata.TrackItem
import app.playerdata.TrackKey
import com.fennovex.officialmotogp.R

class PlayerStateListener(@JvmField val owner: VideoPlayerManager) : Player.Listener {

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Reason 1 is Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE; playlist changes and
        // control-player timelines are ignored.
        if (reason == 1 && owner.currentPlayer == owner.getLocalPlayer()) {
            // Clamp a position that lies past the end of the content
            if (owner.currentPlayer.duration != C.TIME_UNSET && owner.currentPlayer.currentPosition > 0 && owner.currentPlayer.currentPosition > owner.currentPlayer.duration) {
                owner.currentPlayer.seekTo(owner.currentPlayer.duration)
            }
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (owner.currentPlayer == owner.getLocalPlayer()) {
            owner.analyticsLazy.value.let { focusController ->
                val audioManager = focusController.audioManager
                val focusRequest = focusController.lazyFocusRequest.value
                // Focus is requested on every callback where playWhenReady is true and abandoned
                // on every one where it is false; a denied request is only logged and playback is
                // not paused here.
                if (playWhenReady) {
                    val result = audioManager.requestAudioFocus(focusRequest as AudioFocusRequest)
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        focusController.focusListener.`this$0`
                    } else {
                        Log.w("FennovexPlayer", "Playback not started: Audio focus request denied")
                    }
                } else {
                    audioManager.abandonAudioFocusRequest(focusRequest as AudioFocusRequest)
                }
            }
        }

        // 4: playback ended
        if (playbackState == 4) {
            owner.sessionManager?.let {
                it.onVideoEnded()
            }
        } else {
            // 1: player idle
            if (playbackState == 1 && owner.currentPlayer == owner.getControlPlayer() && owner.mediaInfoProvider?.sessionManager?.currentCastSession?.remoteMediaClient?.idleReason == 1) {
                owner.sessionManager?.let {
                    it.onVideoEnded()
                }
            }
        }

        // Track lists are rebuilt only while a video is set; owner.tracks is overwritten entry by
        // entry and is not cleared first.
        if (owner.videoToPlay != null) {
            val tracks = owner.tracks
            if (owner.currentPlayer == owner.getLocalPlayer()) {
                val selectedTrackList = ArrayList<TrackItem>()
                val audioFormat = owner.getLocalPlayer().audioFormat
                val videoFormat = owner.getLocalPlayer().videoFormat

                // Before tracks are mapped this is null, so the list ends up holding only the Auto
                // entry.
                val selectionInfo = owner.trackSelectorLazy.value.currentMappedTrackInfo
                if (selectionInfo != null) {
                    // The outer index is the renderer, the middle one a track group of that
                    // renderer, and the inner one a format within the group; all three are stored
                    // in each TrackItem.
                    for (groupIndex in 0 until selectionInfo.rendererCount) {
                        val trackGroup = selectionInfo.getTrackGroups(groupIndex)
                        for (trackIndex in 0 until trackGroup.length) {
                            val localPlayer = owner.getLocalPlayer()
                            // Renderer track types: 1 audio, 2 video, 3 text
                            val trackType = when (localPlayer.getRendererType(groupIndex)) {
                                1 -> TrackKey.AUDIO_TRACK
                                2 -> TrackKey.VIDEO_TRACK
                                3 -> TrackKey.TEXT_TRACK
                                else -> TrackKey.UNKNOWN_TRACK
                            }
                            val format = trackGroup.get(trackIndex)
                            for (formatIndex in 0 until format.length) {
                                val trackFormat = format.getFormat(formatIndex)
                                val trackId = trackFormat.id
                                val trackLabel = DefaultTrackNameProvider(owner.context.resources).getTrackName(trackFormat)
                                val selected = when (trackType) {
                                    // With auto selection on, no concrete video entry is marked
                                    // selected, which leaves that to the Auto entry; text entries
                                    // are never marked.
                                    TrackKey.VIDEO_TRACK -> if (owner.isAutoTrack) false else trackId == videoFormat?.id
                                    TrackKey.AUDIO_TRACK -> trackId == audioFormat?.id
                                    else -> false
                                }
                                val trackBitrate = trackFormat.bitrate
                                selectedTrackList.add(TrackItem(trackType, trackLabel, groupIndex, trackIndex, formatIndex, selected, trackBitrate, false))
                            }
                        }
                    }
                }

                val autoTrack = selectedTrackList.find { it.type == TrackKey.VIDEO_TRACK }
                val groupIndex = autoTrack?.rendererIndex ?: -1
                // Auto takes the first video entry's renderer index, or -1 when there is none, and
                // Int.MAX_VALUE as its bitrate, so the descending sort always places it first.
                selectedTrackList.add(
                    TrackItem(TrackKey.VIDEO_TRACK, "Auto", groupIndex, -1, 100, owner.isAutoTrack, Int.MAX_VALUE, true)
                )
                tracks[TrackKey.AUDIO_TRACK] = selectedTrackList.filter { it.type == TrackKey.AUDIO_TRACK }

                val sortedVideoTracks = selectedTrackList.filter { it.type == TrackKey.VIDEO_TRACK }
                    .sortedWith(compareByDescending { it.bitrate })
                val videoTracks = sortedVideoTracks
                    .mapIndexed { index, item -> if (index == sortedVideoTracks.size - 1) item.copy(label = "Low") else item }

                tracks[TrackKey.VIDEO_TRACK] = videoTracks
                tracks[TrackKey.TEXT_TRACK] = selectedTrackList.filter { it.type == TrackKey.TEXT_TRACK }

                // A count above one means at least one real video track besides Auto.
                if (tracks[TrackKey.VIDEO_TRACK]!!.size > 1) {
                    owner.onPlaybackStarted.invoke()
                }
                if (tracks[TrackKey.AUDIO_TRACK]!!.size > 1) {
                    val languages = ArrayList<String>()
                    // Defaults to the first language; if several entries are marked selected, the
                    // last one wins.
                    var selectedIndex = 0
                    for ((index, item) in tracks[TrackKey.AUDIO_TRACK]!!.withIndex()) {
                        languages.add(item.label)
                        if (item.selected) {
                            selectedIndex = index
                        }
                    }
                    val menu = LanguageMenu(selectedIndex, owner.context.resources.getString(R.string.language), languages)
                    val config = ConfigurationOptions()
                    config.languageMenu = menu
                    owner.languageMenu = config
                    owner.getControlState().updateSubtitleVisibility()
                }
            } else {
                // The control player builds no lists, so the callback fires unconditionally and
                // the visibility update below sees whatever owner.tracks already held.
                owner.onPlaybackStarted.invoke()
            }
            owner.getControlState().updateVideoTrackVisibility(tracks)
        }
    }
}
