/*
 * Turns a BlazePlayerSourceDelegate into a three-argument function value that passes each player
 * event, with its player type and nullable id, to onPlayerEventTriggered.
 */
package app.delegates

import com.ixsafen.fenrinex.delegates.BlazePlayerSourceDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType

class PlayerEventTriggeredRef(private val delegate: BlazePlayerSourceDelegate) : Function3<BlazePlayerType, String?, BlazePlayerEvent, Unit> {
	override fun invoke(type: BlazePlayerType, id: String?, event: BlazePlayerEvent) {
		delegate.onPlayerEventTriggered(type, id, event)
	}
}
