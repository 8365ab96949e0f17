/*
 * Decodes one event category entry, mapping category_id, num_laps, red_flag and the nested
 * distance object to id, numLaps, redFlag and units.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventCategoryDto(
    @SerialName("category_id")
    var id: String? = null,
    @SerialName("num_laps")
    var numLaps: Long? = null,
    @SerialName("red_flag")
    var redFlag: Double? = null,
    @SerialName("distance")
    var units: TrackUnitsDto? = null,
    var sequence: Long? = null
)
