/*
 * Pairs a rider classification with a files map and an official flag.
 */
package app.event

data class StandingsEntity(
    val files: Map<*,*>,
    val classification: RiderStandingsEntity,
    val official: Boolean
)
