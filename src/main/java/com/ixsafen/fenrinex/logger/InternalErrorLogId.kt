/*
 * Pairs each internal SDK error with a fixed identifier and a default message, both read through
 * the ErrorDetails interface.
 */
package com.ixsafen.fenrinex.logger

import app.logging.ErrorDetails

/**
 * Identifiers under which internal errors are sent to the SDK's remote log.
 */
enum class InternalErrorLogId(private val id: String, private val message: String) : ErrorDetails {
    INVALID_APP_CONFIG("internal_error_invalid_app_config", "Failed to fetch app configuration:"),
    FAILED_FETCHING_CONTENT("internal_error_failed_fetching_content", "Failed to fetch content for the widget:"),
    FAILED_TO_LOAD_VIDEO_ASSET("internal_error_failed_to_load_video_asset", "Video loading failed:"),
    ;

    /**
     * The identifier, not the message, is what stays the same from one log to the next.
     */
    override fun getValue(): String = id

    override fun getDefaultMessage(): String = message
}
