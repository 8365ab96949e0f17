/*
 * Describes the live timing welcome screen with no toolbar info. It carries location, radius,
 * event and origin details as navigation parameters.
 */
package content.defaults

import app.modal.feature.ToolbarInfo

data class WelroLixWelcome(
    val lat: Float,
    val lng: Float,
    val radius: Long,
    val liveEvent: Boolean,
    val year: String,
    val raceName: String,
    val fromAtCircuitMode: Boolean,
) : FlagDefaults() {

    companion object {
        private const val ROUTE = "live_timing_welcome"
    }

    override val info: ToolbarInfo?
        get() = null

    /**
     * Each value keeps its own type in the map, for example Float for lat and lng and Long for
     * radius, under snake_case keys.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "lat" to lat,
            "lng" to lng,
            "radius" to radius,
            "live_event" to liveEvent,
            "year" to year,
            "race_name" to raceName,
            "from_at_circuit_mode" to fromAtCircuitMode,
        )

    /**
     * Stored once per instance, unlike the getter-based routes of the other destinations, but with
     * the same constant value.
     */
    override val route: String = ROUTE
}
