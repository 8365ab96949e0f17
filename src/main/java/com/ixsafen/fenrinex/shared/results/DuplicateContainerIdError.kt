package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

/**
 * Container tabs have duplicate container IDs which is not allowed
 */
public class DuplicateContainerIdError :
    SdkError(
        errorCode = 2200,
        domain = ErrorDomain.CONTAINER_TABS,
        reason = ErrorReason.DUPLICATE_CONTAINER_ID,
        details = "Container tabs have duplicate container IDs which is not allowed",
    ),
    ErrorInfo {
    /**
     * Same wording as details, but declared var, so it may be overwritten after construction.
     */
    override var message: String = "Container tabs have duplicate container IDs which is not allowed"
    override val isRecoverable: Boolean = true
}
