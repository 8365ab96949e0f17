/*
 * Describes a team where only id is required; the other fields are nullable.
 */
package app.timing

data class TeamEntity(
    val id: String,
    val name: String?,
    val legacyId: Int?,
    val color: String?,
    val textColor: String?
)
