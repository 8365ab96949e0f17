/*
 * Pairs each failure of the analytics sync with a fixed identifier and a default message, both
 * read through the ErrorDetails interface, so a logged failure carries a stable id along with its
 * text.
 */
package com.ixsafen.fenrinex.logger

import app.logging.ErrorDetails

/**
 * Identifiers under which the analytics sync reports its failures to the SDK's remote log.
 */
enum class AnalyticsLogId(private val id: String, private val message: String) : ErrorDetails {
    /**
     * Each message ends in a colon so that the failure's details can follow it.
     */
    TRACK_UNPROCESSABLE_ENTITY("analytics_track_unprocessable_entity", "Analytics tracks rejected:"),
    TRACK_LOCAL_STORAGE_DELETION_ERROR("analytics_track_local_storage_deletion_error", "Analytics tracks not deleted:"),
    TRACK_BULK_REMOTE_ERROR("analytics_track_bulk_remote_error", "Analytics tracks not sent:"),
    /**
     * These three entries match the three TRACK entries above, for the do-not-track events.
     */
    DO_NOT_TRACK_UNPROCESSABLE_ENTITY("analytics_do_not_track_unprocessable_entity", "Do-not-track events rejected:"),
    DO_NOT_TRACK_LOCAL_STORAGE_DELETION_ERROR("analytics_do_not_track_local_storage_deletion_error", "Do-not-track events not deleted:"),
    DO_NOT_TRACK_BULK_REMOTE_ERROR("analytics_do_not_track_bulk_remote_error", "Do-not-track events not sent:"),
    ;

    override fun getValue(): String = id

    override fun getDefaultMessage(): String = message
}
