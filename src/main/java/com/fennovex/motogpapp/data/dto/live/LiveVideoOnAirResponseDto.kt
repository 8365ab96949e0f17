/*
 * Gson reads the on-air flag and access type from JSON, and either one is null when its key is
 * missing.
 */
package com.fennovex.motogpapp.data.dto.live

import com.google.gson.annotations.SerializedName

data class LiveVideoOnAirResponseDto(
    @SerializedName("on_air")
    val onAir: Boolean?,
    @SerializedName("access_type")
    val accessType:String?
)
