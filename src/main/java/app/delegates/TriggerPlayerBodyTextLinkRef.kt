/*
 * Turns a BlazePlayerSourceDelegate into a three-argument function for links in player body text,
 * which forwards the tapped URL string to onTriggerPlayerBodyTextLink.
 */
package app.delegates

import com.ixsafen.fenrinex.delegates.BlazePlayerSourceDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.shared.models.ui_shared.BlazeLinkActionHandleType

class TriggerPlayerBodyTextLinkRef(private val delegate: BlazePlayerSourceDelegate) : Function3<BlazePlayerType, String?, String, BlazeLinkActionHandleType> {
	override fun invoke(type: BlazePlayerType, id: String?, tappedUrlString: String): BlazeLinkActionHandleType {
		// The delegate's BlazeLinkActionHandleType is returned as is, and this wrapper neither
		// checks the URL nor adds a default.
		return delegate.onTriggerPlayerBodyTextLink(type, id, tappedUrlString)
	}
}
