/*
 * Decodes an optional head and keeps the "rider" key as a raw JsonObject; both default to null
 * when absent.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class WelroLixLiteDto(
    @SerialName("head") val head: HeadDto? = null,
    @SerialName("rider")
    val riders: JsonObject? = null,
)
