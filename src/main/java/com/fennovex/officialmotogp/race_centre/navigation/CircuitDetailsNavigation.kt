package com.fennovex.officialmotogp.race_centre.navigation

/** The circuit details screen, which the at-circuit tab opens. */
object CircuitDetailsNavigation {
    /** What the circuit details screen opens on: the circuit's map, and the event's live state, series and category. */
    data class CircuitDetailsArgs(
        val latitude: Float,
        val longitude: Float,
        val zoom: Int,
        val isLive: Boolean,
        val seriesId: String?,
        val categoryId: String?,
    )
}
