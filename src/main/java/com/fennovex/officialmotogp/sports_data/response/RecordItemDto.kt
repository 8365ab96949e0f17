package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A record of a session's results (lap or speed record), as the results server sends it. */
@Serializable
data class RecordItemDto(
    val type: String? = null,
    val rider: RiderDto? = null,
    @SerialName("best_lap") val bestLap: BestLapDto? = null,
    val speed: String? = null,
    val year: Int? = null,
    @SerialName("new_record") val isNewRecord: Boolean? = null,
)
