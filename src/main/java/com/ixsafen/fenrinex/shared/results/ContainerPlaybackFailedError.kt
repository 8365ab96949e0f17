/*
 * Container-domain error with code 1900 for a failed content container playback. SdkError receives
 * the reason and details, and ErrorInfo exposes a shorter message.
 */
package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

class ContainerPlaybackFailedError : SdkError(
    1900,
    domain = ErrorDomain.CONTAINER,
    reason = ErrorReason.FAILED_PLAYING_CONTENT_CONTAINER,
    details = "Failed to play the content container due to service error",
    null,
), ErrorInfo {
    override var message: String = "Failed to play content container"
    override val isRecoverable: Boolean = true
}
