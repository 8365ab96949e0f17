/*
 * Decodes a constructor record, mapping the JSON keys id and legacy_id to uuid and legacyId;
 * absent fields stay null.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConstructorDto(
    @SerialName("id")
    var uuid: String? = null,
    var name: String? = null,
    @SerialName("legacy_id")
    var legacyId: Long? = null
)
