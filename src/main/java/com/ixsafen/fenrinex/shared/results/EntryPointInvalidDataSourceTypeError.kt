package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

/**
 * The specified data source type is invalid for the entry point.
 */
public class EntryPointInvalidDataSourceTypeError :
    SdkError(
        errorCode = 1401,
        domain = ErrorDomain.ENTRY_POINT,
        reason = ErrorReason.INVALID_DATA_SOURCE_TYPE_PROVIDED,
        details = "The specified data source type is invalid for entry point",
    ),
    ErrorInfo {
    /**
     * Shares ErrorDomain.ENTRY_POINT with the no-content case, code 1400. This one is 1401.
     */
    override var message: String = "Invalid data source type"
    override val isRecoverable: Boolean = true
}
