package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vg0.b0_2
import vg0.z_2

/**
 * Both fields default to null, so payloads missing head or rider still decode.
 */
@Serializable
data class WelroLixLiteDto(
    @SerialName("head") val head: HeadDto? = null,
    @SerialName("rider")
    @Serializable(with = b0_2::class)
    val riders: z_2? = null,
)
