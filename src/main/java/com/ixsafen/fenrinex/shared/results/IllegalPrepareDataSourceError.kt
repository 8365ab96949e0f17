/*
 * Container-domain error with code 1905 for a prepare call that the content container's data
 * source type does not support.
 */
package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

class IllegalPrepareDataSourceError : SdkError(
    1905,
    domain = ErrorDomain.CONTAINER,
    reason = ErrorReason.ILLEGAL_PREPARE_ON_DATA_SOURCE_TYPE,
    details = "Preparing is not supported when using this data source type for content container",
    null,
), ErrorInfo {
    /**
     * This ErrorInfo message repeats the details text word for word, unlike the sibling errors,
     * whose messages are shorter.
     */
    override var message: String = "Preparing is not supported when using this data source type for content container"
    override val isRecoverable: Boolean = true
}
