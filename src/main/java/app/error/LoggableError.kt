package app.error

import com.ixsafen.fenrinex.logger.InternalErrorLogId

/**
 * An error that is also sent to the SDK's remote log under [logId].
 */
interface LoggableError {
    val logId: InternalErrorLogId
}
