/*
 * Holds a circuit track's image link and layout measures, all as text.
 */
package app.event

data class CircuitTrackEntity(
    val id: String,
    val circuitImageUrl: String?,
    val totalLength: String,
    val totalWidth: String,
    val longestStraight: String?,
    val rightCorners: String?,
    val leftCorners: String?
)
