package logging

import app.videos.ErrorHandler
import com.ixsafen.fenrinex.shared.results.ResultBuilder

/** Logs the error of a failed public call of the stories SDK through the SDK's error handler. */
internal object ErrorLogger {
    fun log(builder: ResultBuilder) = ErrorHandler.reportInternalError(builder.toSdkError())
}
