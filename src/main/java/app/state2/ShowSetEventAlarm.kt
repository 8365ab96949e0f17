/*
 * Result sent for OpenSetOrRemoveAlarms, carrying the same broadcast to its receiver.
 */
package app.state2

import app.event.BroadcastEntity

data class ShowSetEventAlarm(val item: BroadcastEntity): BaseController()
