/*
 * Identifies a rider by two ids and name parts, plus their team.
 */
package app.timing

data class RiderEntity(
    val id: String,
    val legacyId: Int,
    val name: String,
    val surname: String,
    val nickname: String,
    val team: TeamEntity,
)
