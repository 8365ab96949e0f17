/*
 * Event the view model answers with ShowSetEventAlarm for the same broadcast.
 */
package app.state2

import app.event.BroadcastEntity
import app.mvi.UiEvent

data class OpenSetOrRemoveAlarms(val item: BroadcastEntity): BaseListener(), UiEvent
