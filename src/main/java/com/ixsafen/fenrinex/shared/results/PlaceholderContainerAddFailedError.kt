/*
 * Container-domain error with code 1906 for a service error while adding a placeholder container.
 * ErrorInfo exposes a shorter message.
 */
package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

class PlaceholderContainerAddFailedError : SdkError(
    1906,
    domain = ErrorDomain.CONTAINER,
    reason = ErrorReason.FAILED_ADDING_PLACEHOLDER_CONTAINER,
    details = "Failed to add placeholder container due to service error",
    null,
), ErrorInfo {
    override var message: String = "Failed to add placeholder container"
    override val isRecoverable: Boolean = true
}
