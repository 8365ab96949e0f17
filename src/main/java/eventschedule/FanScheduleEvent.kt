/*
 * Holds one schedule entry's date, optional location, title and subtitle, and broadcast status.
 */
package eventschedule

import app.event.BroadcastStatus

data class FanScheduleEvent(
    val date: String,
    val location: String?,
    val title: String?,
    val subtitle: String?,
    val status: BroadcastStatus,
)
