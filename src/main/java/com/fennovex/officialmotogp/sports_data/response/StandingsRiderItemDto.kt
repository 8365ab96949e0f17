/*
 * Deserializes one standings row with position, points, session, team name and nested rider and
 * constructor objects.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON "id" fills uuid and "team_name" fills teamName, and any absent key decodes as null.
 */
@Serializable
data class StandingsRiderItemDto(
    @SerialName("id")
    val uuid: String? = null,

    val position: Int? = null,
    val session: String? = null,
    val points: Float? = null,

    val rider: RiderDto? = null,

    @SerialName("team_name")
    val teamName: String? = null,

    val constructor: ConstructorDto? = null
)
