/*
 * Holds one width in several units: meters as a nullable integer, and kilometers, miles and feet
 * as nullable decimals.
 */
package com.fennovex.motogpapp.data.dto.live

import com.google.gson.annotations.SerializedName

data class WidthUnitsDto(
    @SerializedName("meters") val meters: Int?,
    @SerializedName("kiloMeters") val kiloMeters: Double?,
    @SerializedName("miles") val miles: Double?,
    @SerializedName("feet") val feet: Double?
)
