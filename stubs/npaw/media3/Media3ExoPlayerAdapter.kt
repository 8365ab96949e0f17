// Stand-in for the NPAW plugin's Media3 player adapter (not served): it listens to an ExoPlayer
// and fires the view's events: start when playback is asked for, join on the first playing, pause
// and resume, error, and stop at the end.
package com.npaw.media3.exoplayer

import android.content.Context
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.npaw.analytics.video.player.PlayerAdapter

class Media3ExoPlayerAdapter(private val context: Context, player: ExoPlayer) : PlayerAdapter<ExoPlayer>(player), Player.Listener {
    private var paused = false

    init {
        player.addListener(this)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (playWhenReady) fireStart()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            fireStart()
            fireJoin()
            if (paused) {
                paused = false
                fireResume()
            }
        } else if (player.playbackState == Player.STATE_READY && !player.playWhenReady) {
            paused = true
            firePause()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) fireStop()
    }

    override fun onPlayerError(error: PlaybackException) {
        fireError(error.errorCodeName, error.message.orEmpty())
        fireStop()
    }

    override fun unregisterListeners() = player.removeListener(this)
}
