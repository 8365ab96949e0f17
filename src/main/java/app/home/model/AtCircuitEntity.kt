/*
 * Wraps a single event identifier string.
 */
package app.home.model

data class AtCircuitEntity constructor(val eventId: String)
