/*
 * Category decoded from JSON: key "id" fills uuid, "legacy_id" or "timing_id" fills legacyId, and
 * missing keys leave null.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonNames

@Serializable
data class CategoryDto(
    @SerialName("id") val uuid: String? = null,
    val name: String? = null,
    val acronym: String? = null,
    @JsonNames("legacy_id", "timing_id") val legacyId: Int? = null
)
