/*
 * Describes one standings entry decoded by kotlinx.serialization; every field is nullable and
 * defaults to null, so absent keys still decode.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "id" is read into uuid.
 */
@Serializable
data class StandingsClassificationItemDto(
    @SerialName("id")
    val uuid: String? = null,
    val position: Int? = null,
    val session: String? = null,
    val points: Float? = null,
    val rider: RiderDto? = null,
    val team: TeamDto? = null,
    val constructor: ConstructorDto? = null,
)
