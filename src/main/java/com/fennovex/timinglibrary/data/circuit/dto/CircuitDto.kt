/*
 * Gson payload of the circuit info endpoint: three Double values, ip1 to ip3, that
 * CircuitDtoMapper copies into TrackInfo.
 */
package com.fennovex.timinglibrary.data.circuit.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class CircuitDto(
    @SerializedName("ip1")
    @Expose
    val ip1: Double,
    @SerializedName("ip2")
    @Expose
    val ip2: Double,
    @SerializedName("ip3")
    @Expose
    val ip3: Double
)
