/*
 * Gson model of a circuit with three non-null Double values read from the ip1, ip2 and ip3 JSON
 * keys.
 */
package com.fennovex.timinglibrary.data.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CircuitDto(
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
