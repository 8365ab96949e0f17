package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

/**
 * Failure case for viewModelStoreOwner being missing in a content container.
 */
public class ViewModelStoreOwnerMissingError :
    SdkError(
        errorCode = 1903,
        domain = ErrorDomain.CONTAINER,
        reason = ErrorReason.VIEW_MODEL_STORE_OWNER_NOT_PROVIDED,
        details = "ViewModel store owner was not provided for the content container",
    ),
    ErrorInfo {
    /**
     * Declared var, so this text can be replaced after construction. It is kept apart from
     * details.
     */
    override var message: String = "ViewModel store owner was not provided for content container"
    override val isRecoverable: Boolean = true
}
