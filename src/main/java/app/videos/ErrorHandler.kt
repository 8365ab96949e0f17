package app.videos

import app.error.FatalError
import app.sdk.internal.dispatchOnMain
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.SdkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal object ErrorHandler {

    /**
     * SupervisorJob keeps one failed report from cancelling the scope, so later errors can still
     * be reported.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun reportInternalError(internalError: SdkError) {
        scope.launch {
            BlazeInternalErrorReporter(internalError).report()
        }

        // Reporting always runs on IO; only fatal errors flagged for main also run their
        // continuation on the main thread.
        if (internalError is FatalError && internalError.shouldHandleOnMain) {
            FenriNex.dispatchOnMain {
                ReportErrorContinuation(internalError).invoke()
            }
        }
    }
}
