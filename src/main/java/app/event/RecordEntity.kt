/*
 * Describes a typed record with optional rider and best lap, plus speed and year.
 */
package app.event

data class RecordEntity(
    val type: String,
    val rider: RiderEntity?,
    val bestLap: BestLapEntity?,
    val speed: String,
    val year: Int,
    val isNewRecord: Boolean,
)
