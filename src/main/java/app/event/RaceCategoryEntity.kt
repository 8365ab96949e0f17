/*
 * Describes a race category with acronym, active flag, timing id and priority.
 */
package app.event

data class RaceCategoryEntity(
    val id: String,
    val acronym: String,
    val name: String,
    val isActive: Boolean,
    val timingId: Int,
    val priority: Int,
)
