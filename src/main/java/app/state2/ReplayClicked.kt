/*
 * Event the view model answers with ShowReplay for the same broadcast.
 */
package app.state2

import app.event.BroadcastEntity
import app.mvi.UiEvent

data class ReplayClicked(val item: BroadcastEntity): BaseListener(), UiEvent
