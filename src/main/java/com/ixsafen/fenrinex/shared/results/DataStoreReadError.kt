package com.ixsafen.fenrinex.shared.results

/** A value that the SDK stored on the device could not be read back. */
class DataStoreReadError :
    SdkError(
        errorCode = 1901,
        domain = ErrorDomain.INTERNAL,
        reason = ErrorReason.UNKNOWN,
        details = "Failed to read a stored value",
    )
