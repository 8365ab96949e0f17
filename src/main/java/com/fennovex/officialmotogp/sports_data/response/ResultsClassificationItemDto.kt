/*
 * Holds one row of a results classification decoded with kotlinx.serialization; null defaults let
 * absent JSON keys decode as null.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResultsClassificationItemDto(
    @SerialName("id") var uuid: String? = null,
    var position: Int? = null,
    var points: Float? = null,
    var rider: RiderDto? = null,
    @SerialName("team_name") var teamName: String? = null,
    var constructor: ConstructorDto? = null,
    @SerialName("best_lap") var bestLap: BestLapDto? = null,
    @SerialName("fastest_lap") var fastestLap: String? = null,
    @SerialName("total_laps") var totalLaps: Int? = null,
    var laps: Int? = null,
    var time: String? = null,
    @SerialName("top_speed") var topSpeed: Float? = null,
    var gap: GapDto? = null,
    var status: String? = null
) {
    /**
     * Keeps the gap values as raw strings, with the JSON key "prev" read into previous.
     */
    @Serializable
    data class GapDto(
        var first: String? = null,
        @SerialName("prev") var previous: String? = null,
        var lap: String? = null
    )
}
