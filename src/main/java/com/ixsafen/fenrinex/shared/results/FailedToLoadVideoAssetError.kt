package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo
import app.error.LoggableError
import com.ixsafen.fenrinex.logger.InternalErrorLogId

/**
 * The player failed to load the video asset due to a network or decoding error.
 */
public class FailedToLoadVideoAssetError :
    SdkError(
        errorCode = 1508,
        domain = ErrorDomain.PLAYER,
        reason = ErrorReason.FAILED_TO_LOAD_VIDEO_ASSET,
        details = "Video asset loading failed due to network or decoding error",
    ),
    ErrorInfo,
    LoggableError {
    /**
     * Shorter than details, which keeps the network or decoding detail.
     */
    override var message: String = "Video loading failed"
    override val isRecoverable: Boolean = true
    /**
     * Required by LoggableError. The id name matches the reason passed to SdkError.
     */
    override val logId: InternalErrorLogId = InternalErrorLogId.FAILED_TO_LOAD_VIDEO_ASSET
}
