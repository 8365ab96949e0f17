package app.videos

import app.error.ErrorInfo
import com.ixsafen.fenrinex.extentions.dispatchOnMain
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
            InternalErrorReporter(internalError)()
        }

        // Reporting always runs on IO; only the errors that the caller may see (ErrorInfo) also
        // reach the delegate, on the main thread.
        if (internalError is ErrorInfo && internalError.isRecoverable) {
            FenriNex.dispatchOnMain {
                @Suppress("UNCHECKED_CAST")
                (ReportErrorContinuation(internalError, null) as suspend () -> Unit)()
            }
        }
    }
}
