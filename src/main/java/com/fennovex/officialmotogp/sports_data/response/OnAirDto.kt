/*
 * Decodes the on_air and access_type JSON keys into onAir and accessType, each null when absent.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnAirDto(
    @SerialName("on_air")
    val onAir:Boolean? = null,
    @SerialName("access_type")
    val accessType:String? = null
)
