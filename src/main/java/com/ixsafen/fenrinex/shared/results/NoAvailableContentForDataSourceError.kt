package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

/**
 * The entry point found no results for the specified data source.
 */
public class NoAvailableContentForDataSourceError :
    SdkError(
        errorCode = 1400,
        domain = ErrorDomain.ENTRY_POINT,
        reason = ErrorReason.NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE,
        details = "Entry point found no results for the specified data source type",
    ),
    ErrorInfo {
    /**
     * Lowest entry-point code here is 1400. The message is var, so it can be reassigned after
     * construction.
     */
    override var message: String = "No results for the specified data source"
    override val isRecoverable: Boolean = true
}
