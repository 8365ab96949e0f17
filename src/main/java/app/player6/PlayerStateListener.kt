package app.player6

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.util.Log
import app.player.PlayerListenerChain
import app.sorting2.s_2
import com.fennovex.officialmotogp.R
import d7.b1_2
import d7.m1_2
import mv.TimeFormatter
import callbacks.e0_2
import zu.ConfigurationOptions
import zu.TrackItem
import zu.TrackKey
import zu.TrackMenu

/**
 * Listens to player events to keep audio focus, end-of-playback dispatch and the per-type track
 * lists in step with the current player.
 */
class PlayerStateListener(@JvmField val owner: VideoPlayerManager) : b1_2 {

    override fun onTimelineChanged(timeline: m1_2, reason: Int) {
        // Only the local player is checked, and only for timeline reason 1.
        if (reason == 1 && owner.currentPlayer == owner.getLocalPlayer()) {
            // Clamp a position that lies past the end of the content
            if (owner.currentPlayer.M0() > 0 && owner.currentPlayer.M0() > owner.currentPlayer.duration) {
                // Seeking to the duration keeps the position within the content.
                owner.currentPlayer.f(owner.currentPlayer.duration)
            }
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Audio focus is requested or abandoned only while the local player is current.
        if (owner.currentPlayer == owner.getLocalPlayer()) {
            (owner.analyticsLazy.value as AudioFocusController).let { focusController ->
                val audioManager = focusController.audioManager
                val focusRequest = focusController.lazyFocusRequest.value
                // Focus is requested each time playback is wanted and abandoned whenever it is
                // not.
                if (playWhenReady) {
                    val result = audioManager.requestAudioFocus(focusRequest as AudioFocusRequest)
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        focusController.focusListener.owner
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
                (it as PlayerListenerChain).dispatchEvent()
            }
        } else {
            // 1: player idle
            if (playbackState == 1 && owner.currentPlayer == owner.getControlPlayer() && owner.mediaInfoProvider?.b()?.c()?.d()?.c() == 1) {
                owner.sessionManager?.let {
                    (it as PlayerListenerChain).dispatchEvent()
                }
            }
        }

        // Track lists are rebuilt only when a video is set.
        if (owner.videoToPlay != null) {
            val tracks = owner.tracksByType
            if (owner.currentPlayer == owner.getLocalPlayer()) {
                val selectedTrackList = ArrayList<TrackItem>()
                val audioFormat = (owner.getLocalPlayer() as e0_2).let { it.u1(); com.fennovex.officialmotogp.R }
                val videoFormat = (owner.getLocalPlayer() as e0_2).let { it.u1(); it.Q }

                val selectionInfo = (owner.trackSelectorLazy.value as s_2).c
                if (selectionInfo != null) {
                    for (groupIndex in 0 until selectionInfo.a) {
                        val trackGroup = selectionInfo.c[groupIndex]
                        for (trackIndex in 0 until trackGroup.a) {
                            val localPlayer = owner.getLocalPlayer() as e0_2
                            localPlayer.u1()
                            // Renderer track types: 1 audio, 2 video, 3 text
                            val trackType = when (localPlayer.h[groupIndex].b) {
                                1 -> TrackKey.AUDIO_TRACK
                                2 -> TrackKey.VIDEO_TRACK
                                3 -> TrackKey.TEXT_TRACK
                                else -> TrackKey.UNKNOWN_TRACK
                            }
                            val format = trackGroup.b(trackIndex)
                            // Every format becomes one TrackItem, keeping group, track and format
                            // indexes so it can be found again.
                            for (formatIndex in 0 until format.a) {
                                val trackFormat = format.d[formatIndex]
                                val trackId = trackFormat.a
                                val trackLabel = (owner.timeProviderLazy.value as TimeFormatter).d(trackFormat)
                                val selected = when (trackType) {
                                    // In auto mode no real video format is marked, so only the
                                    // Auto entry shows as selected.
                                    TrackKey.VIDEO_TRACK -> if (owner.isAutoTrack) false else trackId == videoFormat?.a
                                    TrackKey.AUDIO_TRACK -> trackId == audioFormat?.a
                                    else -> false
                                }
                                val trackBitrate = trackFormat.H
                                selectedTrackList.add(TrackItem(trackType, trackLabel, groupIndex, trackIndex, formatIndex, selected, trackBitrate, false))
                            }
                        }
                    }
                }

                val autoTrack = selectedTrackList.find { it.type == TrackKey.VIDEO_TRACK }
                // With no video track the Auto entry gets group -1. Its track index -1, format
                // index 100 and bitrate Int.MAX_VALUE mark it apart from real formats.
                val groupIndex = autoTrack?.group ?: -1
                selectedTrackList.add(
                    TrackItem(TrackKey.VIDEO_TRACK, "Auto", groupIndex, -1, 100, owner.isAutoTrack, Int.MAX_VALUE, true)
                )
                tracks[TrackKey.AUDIO_TRACK] = selectedTrackList.filter { it.type == TrackKey.AUDIO_TRACK }

                val sortedVideoTracks = selectedTrackList.filter { it.type == TrackKey.VIDEO_TRACK }
                    .sortedWith(SortComparator(0))
                // After sorting, the last video entry is relabeled "Low", whichever entry that is.
                val videoTracks = sortedVideoTracks
                    .mapIndexed { index, item -> if (index == sortedVideoTracks.size - 1) item.copy(label = "Low") else item }

                tracks[TrackKey.VIDEO_TRACK] = videoTracks
                tracks[TrackKey.TEXT_TRACK] = selectedTrackList.filter { it.type == TrackKey.TEXT_TRACK }

                // Auto is always added, so a size above 1 means at least one real video format
                // exists.
                if (tracks[TrackKey.VIDEO_TRACK]!!.size > 1) {
                    owner.onPlaybackStarted.invoke(tracks[TrackKey.VIDEO_TRACK]!!)
                }
                // A language menu is built only with two or more audio tracks. With none selected
                // it points at index 0, and with several the last one wins.
                if (tracks[TrackKey.AUDIO_TRACK]!!.size > 1) {
                    val languages = ArrayList<String>()
                    var selectedIndex = 0
                    for ((index, item) in tracks[TrackKey.AUDIO_TRACK]!!.withIndex()) {
                        languages.add(item.label)
                        if (item.selected) {
                            selectedIndex = index
                        }
                    }
                    val menu = TrackMenu(selectedIndex, owner.context.resources.getString(R.string.language), languages)
                    val config = ConfigurationOptions()
                    config.menu = menu
                    owner.languageMenu = config
                    owner.getControlState().d()
                }
            } else {
                // A player other than the local one reports an empty track list.
                owner.onPlaybackStarted.invoke(emptyList<TrackItem>())
            }
            owner.getControlState().c(tracks)
        }
    }
}
