/*
 * Container-domain error with code 1902, reporting that no lifecycle owner was provided for a
 * content container. It is marked recoverable through ErrorInfo.
 */
package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

class LifecycleOwnerNotProvidedError : SdkError(
    1902,
    domain = ErrorDomain.CONTAINER,
    reason = ErrorReason.LIFECYCLE_OWNER_NOT_PROVIDED,
    details = "Lifecycle owner was not provided for the content container",
    null,
), ErrorInfo {
    override var message: String = "Lifecycle owner was not provided for content container"
    override val isRecoverable: Boolean = true
}
