package com.ixsafen.fenrinex.features.stories.players.ui

import android.content.Context
import app.player.PlayerAction
import app.player.PlaylistPlayerView
import app.player.ui.PlaylistPlayerActivity

/** The stories player's activity: shows the [StoriesPlayerView] of the widget that opened it. */
internal class StoriesPlayerActivity : PlaylistPlayerActivity(PlayerAction.DISMISS_STORIES_PLAYER) {

    override fun createPlayerView(entryId: String, itemId: String?): PlaylistPlayerView =
        StoriesPlayerView(this, entryId, itemId, this, this)

    companion object {
        /** Opens the stories player on the stories of the entry point [entryId], from [storyId] on. */
        fun open(context: Context, entryId: String, storyId: String?) =
            open(context, StoriesPlayerActivity::class.java, entryId, storyId)
    }
}
