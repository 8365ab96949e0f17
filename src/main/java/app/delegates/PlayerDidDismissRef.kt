/*
 * Turns a BlazePlayerSourceDelegate into a two-argument function value that reports a player
 * dismissal by calling onPlayerDidDismiss with the same arguments.
 */
package app.delegates

import com.ixsafen.fenrinex.delegates.BlazePlayerSourceDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType

class PlayerDidDismissRef(private val delegate: BlazePlayerSourceDelegate) : Function2<BlazePlayerType, String?, Unit> {
	override fun invoke(type: BlazePlayerType, id: String?) {
		delegate.onPlayerDidDismiss(type, id)
	}
}
