/*
 * Wraps a HeaderAndTimingsEntity as the Live case of EventKind2.
 */
package app.timing

data class Live(val data: HeaderAndTimingsEntity) : EventKind2()
