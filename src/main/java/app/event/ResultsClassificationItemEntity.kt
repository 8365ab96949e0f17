/*
 * One classification row with position, rider, constructor, timing, gap and status, where most
 * fields may be null.
 */
package app.event

data class ResultsClassificationItemEntity(
    val uuid: String,
    val position: Int,
    val points: Float?,
    val rider: RiderEntity?,
    val teamName: String?,
    val constructor: ConstructorEntity?,
    val bestLap: BestLapEntity?,
    val fastestLap: String?,
    val totalLaps: Int?,
    val laps: Int?,
    val time: String?,
    val topSpeed: Float,
    val gap: GapEntity?,
    val status: ClassificationStatus,
)
