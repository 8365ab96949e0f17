/*
 * Holds a decoded team; SerialName maps legacy_id and text_color keys, and every property accepts
 * null.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamDto(
    var id: String?,
    var name: String?,
    @SerialName("legacy_id")
    var legacyId: Int?,
    var color: String?,
    @SerialName("text_color")
    var textColor: String?
)
