/*
 * Deserializes a standings classification, reading the JSON key "rider" into a nullable list of
 * rider entries.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StandingsClassificationDto(
    @SerialName("rider")
    val riders: List<StandingsRiderItemDto>? = null
)
