/*
 * Holds three gap values, first, previous and lap, as strings.
 */
package app.event

data class GapEntity(
    val first: String,
    val previous: String,
    val lap: String,
)
