package playback

import app.player.PlayerAction
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.shared.FenriNex

/** Tells the app that a player of an entry point with a delegate was dismissed. */
object PlayerLifecycleNotifier {
    fun onPlayerDismissed(type: BlazePlayerType, playerId: String, sessionId: String) {
        val action = when (type) {
            BlazePlayerType.STORIES -> PlayerAction.DISMISS_STORIES_PLAYER
            BlazePlayerType.MOMENTS -> PlayerAction.DISMISS_MOMENTS_PLAYER
            BlazePlayerType.VIDEOS -> PlayerAction.DISMISS_VIDEOS_PLAYER
        }
        FenriNex.dismissPlayerEventFlow.tryEmit(action)
    }
}
