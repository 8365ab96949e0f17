/*
 * Turns a BlazePlayerSourceDelegate into a four-argument function that hands each CTA trigger,
 * with its action type and value, to onTriggerCTA.
 */
package app.delegates

import com.ixsafen.fenrinex.delegates.BlazePlayerSourceDelegate
import com.ixsafen.fenrinex.delegates.models.BlazeCTAActionType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType

class TriggerCtaRef(private val delegate: BlazePlayerSourceDelegate) : Function4<BlazePlayerType, String?, BlazeCTAActionType, String, Boolean> {
	override fun invoke(type: BlazePlayerType, id: String?, ctaType: BlazeCTAActionType, ctaValue: String): Boolean {
		// The delegate's Boolean is returned unchanged, so the caller gets the delegate's answer.
		return delegate.onTriggerCTA(type, id, ctaType, ctaValue)
	}
}
