/*
 * Turns a BlazePlayerInInlineDelegate, not the source delegate the other wrappers take, into a
 * two-argument function that forwards full-screen entry to onPlayerDidEnterFullScreen.
 */
package app.delegates

import com.ixsafen.fenrinex.delegates.BlazePlayerInInlineDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType

class PlayerDidEnterFullScreenRef(private val delegate: BlazePlayerInInlineDelegate) : Function2<BlazePlayerType, String?, Unit> {
	override fun invoke(type: BlazePlayerType, id: String?) {
		delegate.onPlayerDidEnterFullScreen(type, id)
	}
}
