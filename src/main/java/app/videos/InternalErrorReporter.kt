/*
 * Writes each reported SdkError to Logcat and, only for LoggableError instances, also forwards it
 * at ERROR level through SdkLogger under its logId.
 */
package app.videos

import android.util.Log
import com.ixsafen.fenrinex.shared.results.SdkError
import app.error.LoggableError
import app.logging.SdkLogger
import com.ixsafen.fenrinex.logger.models.LogLevel

internal class InternalErrorReporter(private val error: SdkError) {
    suspend operator fun invoke() {
        Log.e("BlazeInternalErrorTAG", "internalError = $error")
        if (error is LoggableError) {
            SdkLogger.log(error.logId, LogLevel.ERROR) { error }
        }
    }
}
