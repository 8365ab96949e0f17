package com.fennovex.officialmotogp.sports_domain.entity

/**
 * The event that the race centre's at-circuit tab shows: its [id] on the sports server, its
 * [circuit] on the map, whether it is live, and the series and category it is filed under.
 */
data class RaceEvent(
    val id: String,
    val circuit: RaceEventCircuit?,
    val isLive: Boolean,
    val seriesId: String?,
    val categoryId: String?,
)

/** Where the circuit's map opens: its centre and zoom level. */
data class RaceEventCircuit(
    val latitude: Float,
    val longitude: Float,
    val zoom: Int,
)
