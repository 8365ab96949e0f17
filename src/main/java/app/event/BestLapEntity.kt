/*
 * Pairs a lap number with its time, which is held as a String.
 */
package app.event

data class BestLapEntity(val number: Int, val time: String)
