/*
 * Turns a BlazePlayerSourceDelegate into a three-argument function that forwards a custom action
 * button trigger, with its BlazePlayerCustomActionButtonParams, to onTriggerCustomActionButton.
 */
package app.delegates

import com.ixsafen.fenrinex.delegates.BlazePlayerSourceDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.style.shared.models.BlazePlayerCustomActionButtonParams

class TriggerCustomActionButtonRef(private val delegate: BlazePlayerSourceDelegate) : Function3<BlazePlayerType, String?, BlazePlayerCustomActionButtonParams, Unit> {
	override fun invoke(type: BlazePlayerType, id: String?, params: BlazePlayerCustomActionButtonParams) {
		// Nothing is returned, so the caller gets no answer from the delegate.
		delegate.onTriggerCustomActionButton(type, id, params)
	}
}
