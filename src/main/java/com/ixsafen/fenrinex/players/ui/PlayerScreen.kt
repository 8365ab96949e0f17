package com.ixsafen.fenrinex.players.ui

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView

/**
 * The players shown inside the app's containers, kept in the view-model store of the screen that
 * shows them, by broadcaster id: they are stopped when that store is cleared.
 */
internal object PlayerScreen {
    class Players : ViewModel() {
        val byBroadcasterId = mutableMapOf<String, VideosPlayerView>()

        override fun onCleared() {
            byBroadcasterId.values.forEach { it.stop() }
            byBroadcasterId.clear()
        }
    }

    private fun players(owner: ViewModelStoreOwner): Players = ViewModelProvider(owner)[Players::class.java]

    /** Keeps [player] as the player of [broadcasterId] in [owner]'s store, stopping the one it replaces. */
    fun addPlayer(broadcasterId: String, owner: ViewModelStoreOwner, player: VideosPlayerView) {
        players(owner).byBroadcasterId.put(broadcasterId, player)?.takeIf { it !== player }?.let { remove(it) }
    }

    /** Stops the player of [broadcasterId] in [owner]'s store and takes it off the screen. */
    fun removePlayer(broadcasterId: String, owner: ViewModelStoreOwner) {
        players(owner).byBroadcasterId.remove(broadcasterId)?.let { remove(it) }
    }

    private fun remove(player: VideosPlayerView) {
        player.stop()
        (player.parent as? ViewGroup)?.removeView(player)
    }
}
