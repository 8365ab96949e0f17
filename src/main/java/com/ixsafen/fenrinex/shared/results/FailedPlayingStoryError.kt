package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

/**
 * The entry point failed to play the story content.
 */
public class FailedPlayingStoryError :
    SdkError(
        errorCode = 1403,
        domain = ErrorDomain.ENTRY_POINT,
        reason = ErrorReason.FAILED_PLAYING_STORY,
        details = "Failed to play the story content",
    ),
    ErrorInfo {
    /**
     * Declared var, so it can be reassigned after construction, unlike isRecoverable.
     */
    override var message: String = "Failed to play story"
    override val isRecoverable: Boolean = true
}
