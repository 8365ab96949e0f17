/*
 * Holds one Media3 PlayerView, inflated from a surface or texture layout according to the player
 * kind, and attaches a media holder's player to it. bindPlayer and releasePlayer share
 * currentMedia: it lets repeated binds of the same holder be skipped and tells release which
 * player to free. Errors in either method go to the SDK's global catcher.
 */
package app.ui7

import android.view.LayoutInflater
import androidx.media3.ui.PlayerView
import app.delegates.MediaHolder
import app.player.PlayerKind
import app.player.PlayerRendererBridge
import com.ixsafen.fenrinex.shared.FenriNex
import com.fennovex.officialmotogp.R

internal class PlayerViewHolder(
    inflater: LayoutInflater,
    playerKind: PlayerKind,
) : PlayerRendererBridge {

    private val playerView = when (playerKind) {
        PlayerKind.Surface -> (
            inflater.inflate(R.layout.blaze_layout_exo_player_surface_view, null, false)
                ?: throw NullPointerException("rootView")
            ) as PlayerView
        PlayerKind.Texture -> (
            inflater.inflate(R.layout.blaze_layout_exo_player_texture_view, null, false)
                ?: throw NullPointerException("rootView")
            ) as PlayerView
    }

    private var currentMedia: MediaHolder? = null

    fun bindPlayer(mediaHolder: MediaHolder) {
        try {
            playerView.apply {
                // Binding the holder that is already current does nothing, so the view is not
                // detached and reattached.
                if (currentMedia == mediaHolder) return@apply
                currentMedia = mediaHolder
                // Detach first so the view drops the previous player before the new one is set.
                player = null
                player = currentMedia?.player
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    fun releasePlayer(shouldRelease: Boolean) {
        try {
            // When shouldRelease is false the player stays alive for its owner, and only the view
            // is detached.
            if (shouldRelease) currentMedia?.player?.release()
            currentMedia = null
            playerView.player = null
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }
}
