/*
 * Turns a BlazePlayerSourceDelegate into a two-argument function value that reports a player
 * appearing by calling onPlayerDidAppear with the same type and id.
 */
package app.delegates

import com.ixsafen.fenrinex.delegates.BlazePlayerSourceDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType

class PlayerDidAppearRef(private val delegate: BlazePlayerSourceDelegate) : Function2<BlazePlayerType, String?, Unit> {
	override fun invoke(type: BlazePlayerType, id: String?) {
		delegate.onPlayerDidAppear(type, id)
	}
}
