package app.player.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.player.PlayerAction
import app.player.PlaylistPlayerView
import app.player.ui2.PlayerBindingInflater
import com.ixsafen.fenrinex.databinding.BlazeLayoutPlayerActivityBinding

/**
 * The activity of a list player (stories, moments): shows the player view of the entry point
 * that opened it, from the item that was picked, and closes on back, on the view's close button
 * and when the SDK dismisses players of its kind ([dismissAction]).
 */
internal abstract class PlaylistPlayerActivity(private val dismissAction: PlayerAction) :
    BasePlayerActivity<BlazeLayoutPlayerActivityBinding>(PlayerBindingInflater) {

    /** The player view; null when the intent names no entry point. */
    var playerView: PlaylistPlayerView? = null
        private set

    /** The player view of the list of [entryId], from [itemId] on. */
    protected abstract fun createPlayerView(entryId: String, itemId: String?): PlaylistPlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                bindState(dismissAction)
            }
        })
        val entryId = intent.getStringExtra(ENTRY_ID) ?: return finish()
        playerView = createPlayerView(entryId, intent.getStringExtra(ITEM_ID)).also { binding.playerContainer.addView(it) }
    }

    override fun shouldFinishOnAction(action: PlayerAction): Boolean = action == dismissAction

    companion object {
        private const val ENTRY_ID = "blaze_player_entry_id"
        private const val ITEM_ID = "blaze_player_item_id"

        /** Opens the list player [activity] on the list of the entry point [entryId], from [itemId] on. */
        fun open(context: Context, activity: Class<out PlaylistPlayerActivity>, entryId: String, itemId: String?) {
            context.startActivity(Intent(context, activity).putExtra(ENTRY_ID, entryId).putExtra(ITEM_ID, itemId))
        }
    }
}
