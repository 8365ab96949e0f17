/*
 * Wraps a BlazePlayerSourceDelegate as a four-argument function value that reports a finished data
 * load to that delegate.
 */
package app.delegates

import com.ixsafen.fenrinex.delegates.BlazePlayerSourceDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.shared.results.BlazeResult

class DataLoadCompleteRef(private val delegate: BlazePlayerSourceDelegate) : Function4<BlazePlayerType, String?, Int, BlazeResult<Unit>, Unit> {
	override fun invoke(type: BlazePlayerType, id: String?, numOfWidgets: Int, result: BlazeResult<Unit>) {
		// The arguments are passed on unchanged and in order, with no check on a null id or the
		// widget count.
		delegate.onDataLoadComplete(type, id, numOfWidgets, result)
	}
}
