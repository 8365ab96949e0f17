package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

/**
 * The entry point failed to play the video content.
 */
public class FailedPlayingVideoError :
    SdkError(
        errorCode = 1405,
        domain = ErrorDomain.ENTRY_POINT,
        reason = ErrorReason.FAILED_PLAYING_VIDEO,
        details = "Failed to play the video content",
    ),
    ErrorInfo {
    /**
     * Code 1405 follows story 1403 and moment 1404 under ErrorDomain.ENTRY_POINT.
     */
    override var message: String = "Failed to play video"
    override val isRecoverable: Boolean = true
}
