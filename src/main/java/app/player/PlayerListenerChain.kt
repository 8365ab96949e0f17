/*
 * Forwards the video-ended event to the player's external listener, and does nothing when none is
 * set.
 */
package app.player

import app.listeners.PlayerListener
import com.fennovex.videoplayerlibrary.view.VideoPlayerView

class PlayerListenerChain(
    private val player: VideoPlayerView
) : PlayerListener {

    override fun onVideoEnded() {
        player.externalVideoEndedListener?.onVideoEnded()
    }
}
