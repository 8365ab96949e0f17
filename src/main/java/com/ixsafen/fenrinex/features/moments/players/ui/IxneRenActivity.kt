package com.ixsafen.fenrinex.features.moments.players.ui

import android.content.Context
import app.player.PlayerAction
import app.player.PlaylistPlayerView
import app.player.ui.PlaylistPlayerActivity

/** The moments player's activity: shows the [MomentsPlayerView] of the widget that opened it. */
internal class IxneRenActivity : PlaylistPlayerActivity(PlayerAction.DISMISS_MOMENTS_PLAYER) {

    override fun createPlayerView(entryId: String, itemId: String?): PlaylistPlayerView =
        MomentsPlayerView(this, entryId, itemId, this, this)

    companion object {
        /** Opens the moments player on the moments of the entry point [entryId], from [momentId] on. */
        fun open(context: Context, entryId: String, momentId: String?) =
            open(context, IxneRenActivity::class.java, entryId, momentId)
    }
}
