/*
 * Holds one length in four units, filled by Gson from JSON.
 */
package com.fennovex.motogpapp.data.dto.live

import com.google.gson.annotations.SerializedName

/**
 * Meters is parsed as an integer, the other three units as doubles.
 */
data class LenghtUnitsDto(
    @SerializedName("meters") val meters: Int?,
    @SerializedName("kiloMeters") val kiloMeters: Double?,
    @SerializedName("miles") val miles: Double?,
    @SerializedName("feet") val feet: Double?,
)
