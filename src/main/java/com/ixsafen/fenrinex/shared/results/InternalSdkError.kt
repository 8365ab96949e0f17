package com.ixsafen.fenrinex.shared.results

/**
 * An unexpected throwable inside the SDK, carried as [cause]; it is logged, and not handed to
 * the hosting app.
 */
class InternalSdkError : SdkError(
    1000,
    domain = ErrorDomain.INTERNAL,
    reason = ErrorReason.UNKNOWN,
    details = "An unexpected error occurred inside the SDK",
    null,
) {
    override var message: String = "Unexpected error"
}
