/*
 * One standings row: position, session and points, with optional rider, team name and constructor.
 */
package app.event

data class StandingsRiderItemEntity(
    val uuid: String,
    val position: Int,
    val session: String,
    val points: Float,
    val rider: RiderEntity?,
    val teamName: String?,
    val constructor: ConstructorEntity?
)
