/*
 * Groups five optional event menu entries, each of which may be null.
 */
package app.event

data class EventFiles(
    val circuitInfo: EventMenuItem?,
    val podiums: EventMenuItem?,
    val polePositions: EventMenuItem?,
    val nationsStats: EventMenuItem?,
    val allTimeRiders: EventMenuItem?
)
