/*
 * Immutable data holder for one event category's id, formatted distance, lap count and red-flag
 * count.
 */
package app.event

data class EventCategoryEntity(
    val id: String,
    val distanceFormatted: String,
    val numLaps: Long,
    val finishRedFlags: Long
)
