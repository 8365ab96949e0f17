package core

import androidx.media3.common.Player
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.extentions.dispatchOnMain
import com.ixsafen.fenrinex.shared.FenriNex
import java.util.concurrent.ConcurrentHashMap

/** The players of the open player sessions, by player id: a session that ends releases its player. */
object PlayerEventDispatcher {
    private val players = ConcurrentHashMap<String, Player>()

    fun register(playerId: String, player: Player) {
        players[playerId] = player
    }

    fun unregister(playerId: String) {
        players.remove(playerId)
    }

    /** The session [sessionId] of the [type] player [playerId] ended: its player is released. */
    fun dispatch(@Suppress("UNUSED_PARAMETER") type: BlazePlayerType, @Suppress("UNUSED_PARAMETER") sessionId: String, playerId: String) {
        val player = players.remove(playerId) ?: return
        FenriNex.dispatchOnMain { player.release() }
    }
}
