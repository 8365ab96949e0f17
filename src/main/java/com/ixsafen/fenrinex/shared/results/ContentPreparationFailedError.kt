/*
 * Container-domain error with code 1904 for failed content preparation. SdkError receives the
 * reason and details, and ErrorInfo exposes a shorter message and the recoverable flag.
 */
package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

class ContentPreparationFailedError : SdkError(
    1904,
    domain = ErrorDomain.CONTAINER,
    reason = ErrorReason.CONTENT_PREPARATION_FAILED,
    details = "Content preparation failed for the content container",
    null,
), ErrorInfo {
    override var message: String = "Content preparation failed for content container"
    override val isRecoverable: Boolean = true
}
