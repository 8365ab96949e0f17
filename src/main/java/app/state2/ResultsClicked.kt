/*
 * Event answered with ShowResults, pairing its broadcast with the loaded event.
 */
package app.state2

import app.event.BroadcastEntity
import app.mvi.UiEvent

data class ResultsClicked(val item: BroadcastEntity): BaseListener(), UiEvent
