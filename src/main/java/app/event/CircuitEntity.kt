/*
 * Describes a race circuit: its location fields, coordinates, radius, optional address, track
 * details and descriptions.
 */
package app.event

data class CircuitEntity(
    val id: String,
    val name: String,
    val address: String?,
    val track: CircuitTrackEntity?,
    val descriptions: List<*>?,
    val country: String,
    val countryCode: String,
    val region: String,
    val city: String,
    val latitude: Float,
    val longitude: Float,
    val radius: Long
)
