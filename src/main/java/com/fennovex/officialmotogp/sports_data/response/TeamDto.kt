/*
 * Deserializes a team with its name, numeric legacy id and nested season.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON "id" and "legacy_id" map to uuid and legacyId, and absent keys decode as null.
 */
@Serializable
data class TeamDto(
    @SerialName("id")
    val uuid: String? = null,

    val name: String? = null,

    @SerialName("legacy_id")
    val legacyId: Long? = null,

    val season: SeasonDto? = null
)
