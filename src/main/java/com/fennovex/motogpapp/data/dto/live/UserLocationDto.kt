/*
 * Holds a JSON latitude and longitude pair as nullable strings, not numbers.
 */
package com.fennovex.motogpapp.data.dto.live

import com.google.gson.annotations.SerializedName

data class UserLocationDto(
    @SerializedName("lat") val lat: String?,
    @SerializedName("lng") val lng: String?
)
