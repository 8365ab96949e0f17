/*
 * Container-domain error with code 1901 for an invalid data source type given to a content
 * container. ErrorInfo exposes a shorter message.
 */
package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

class InvalidDataSourceTypeError : SdkError(
    1901,
    domain = ErrorDomain.CONTAINER,
    reason = ErrorReason.INVALID_DATA_SOURCE_TYPE_PROVIDED,
    details = "The provided data source type for the content container is invalid",
    null,
), ErrorInfo {
    override var message: String = "Invalid data source type for content container"
    override val isRecoverable: Boolean = true
}
