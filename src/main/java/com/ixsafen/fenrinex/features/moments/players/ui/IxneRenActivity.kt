package com.ixsafen.fenrinex.features.moments.players.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.player.PlayerAction
import app.player.ui.BasePlayerActivity
import app.player.ui2.PlayerBindingInflater
import com.ixsafen.fenrinex.databinding.BlazeLayoutPlayerActivityBinding

/**
 * The moments player's activity: shows the [MomentsPlayerView] of the entry point that opened it,
 * and closes on back, on its close button and when the SDK dismisses the moments player.
 */
internal class IxneRenActivity : BasePlayerActivity<BlazeLayoutPlayerActivityBinding>(PlayerBindingInflater) {

    var playerView: MomentsPlayerView? = null
        private set

    companion object {
        private const val ENTRY_ID = "blaze_moments_entry_id"
        private const val MOMENT_ID = "blaze_moments_moment_id"

        /** Opens the moments player on the moments of the entry point [entryId], from [momentId] on. */
        fun open(context: Context, entryId: String, momentId: String?) {
            context.startActivity(
                Intent(context, IxneRenActivity::class.java).putExtra(ENTRY_ID, entryId).putExtra(MOMENT_ID, momentId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                bindState(PlayerAction.DISMISS_MOMENTS_PLAYER)
            }
        })
        val entryId = intent.getStringExtra(ENTRY_ID) ?: return finish()
        playerView = MomentsPlayerView(this, entryId, intent.getStringExtra(MOMENT_ID), this, this).also {
            binding.playerContainer.addView(it)
        }
    }

    override fun shouldFinishOnAction(action: PlayerAction): Boolean = action == PlayerAction.DISMISS_MOMENTS_PLAYER
}
