package dispatch

import com.ixsafen.fenrinex.extentions.dispatchOnMain
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.BlazeResult

/** Hands the result of a public call of the stories SDK to its completion block, on the main thread. */
internal object ResultDispatcher {
    fun <T> dispatch(result: BlazeResult<T>, completionBlock: (BlazeResult<T>) -> Unit) {
        FenriNex.dispatchOnMain { completionBlock(result) }
    }
}
