/*
 * Describes a widget content fetch failure as a fixed SdkError with code 1302, exposed through
 * ErrorInfo and, by its log id, through LoggableError.
 */
package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo
import app.error.LoggableError
import com.ixsafen.fenrinex.logger.InternalErrorLogId

/**
 * The widget failed to fetch its content.
 */
public class FailedFetchingWidgetContentError :
    SdkError(
        errorCode = 1302,
        domain = ErrorDomain.WIDGET,
        reason = ErrorReason.FAILED_FETCHING_CONTENT,
        details = "Failed to fetch content for the widget",
    ),
    ErrorInfo,
    LoggableError {
    /**
     * Matches details word for word, but it is a var, so it may be reassigned after construction.
     */
    override var message: String = "Failed to fetch content for the widget"
    override val isRecoverable: Boolean = true
    override val logId: InternalErrorLogId = InternalErrorLogId.FAILED_FETCHING_CONTENT
}
