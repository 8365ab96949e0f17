/*
 * Result pairing a clicked broadcast with the event that Init stored.
 */
package app.state2

import app.event.BroadcastEntity
import app.event.EventEntity

data class ShowResults(val item: BroadcastEntity, val event: EventEntity): BaseController()
