/*
 * Holds the track measurements nested under a circuit's track; every property has a default, so
 * any key may be missing.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Length binds to the key lenght_units exactly as written; corner counts stay strings and assets
 * stays an unparsed JsonElement.
 */
@Serializable
data class CircuitTrackDto(
    @SerialName("id")
    val id: String = "",

    @SerialName("lenght_units")
    val lengthUnits: TrackUnitsDto? = null,

    @SerialName("width_units")
    val widthUnits: TrackUnitsDto? = null,

    @SerialName("longest_straight_units")
    val longestStraightUnits: TrackUnitsDto? = null,

    @SerialName("left_corners")
    val leftCorners: String? = null,

    @SerialName("right_corners")
    val rightCorners: String? =  null,

    val assets: kotlinx.serialization.json.JsonElement? = null,
)
