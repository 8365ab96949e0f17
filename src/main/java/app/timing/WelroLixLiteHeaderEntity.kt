/*
 * Carries a timing session's header fields and derives sessionTime once, when the object is built,
 * from the clock, the session status and remaining.
 */
package app.timing

import app.datetime.now
import app.datetime.plus
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDateTime
import logging.Logger

data class WelroLixLiteHeaderEntity(
    val championshipId: String,
    val category: String,
    val circuitId: String,
    val circuitName: String,
    val globalEventId: String,
    val eventId: String,
    val eventTvName: String,
    val eventShortName: String,
    val date: String,
    val dateTimestamp: Long,
    val gmt: String,
    val sessionId: String,
    val sessionType: SessionType,
    val sessionName: String,
    val duration: String,
    val remaining: Int,
    val sessionStatusId: String,
    val sessionStatus: SessionStatus,
    val dateFormatted: String,
    val url: String,
    val trsId: Int,
) {
    /**
     * Evaluated once at construction, not on read; as a body property it is left out of equals,
     * hashCode, toString and copy arguments, and every copy recomputes it.
     */
    val sessionTime = try {
        if (sessionStatus != SessionStatus.FINISHED) {
            // remaining is used as seconds, so 90 becomes a DateTimePeriod of 1 minute 30 seconds
            // applied to now.
            LocalDateTime.now().plus(DateTimePeriod(hours = 0, minutes = 0, seconds = remaining))
        } else {
            // Finished sessions ignore remaining and use the current time.
            LocalDateTime.now()
        }
    } catch (e: Exception) {
        // Any exception is logged and sessionTime falls back to now, so construction still
        // succeeds.
        Logger.log(1000, "WelroLixLite", e)
        LocalDateTime.now()
    }
}
