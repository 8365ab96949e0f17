/*
 * Named circuit asset decoded from JSON, whose "path" key fills url; missing keys leave null.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class CircuitAssetDto(
    val name: String? = null,
    @SerialName("path") val url: String? = null
)
