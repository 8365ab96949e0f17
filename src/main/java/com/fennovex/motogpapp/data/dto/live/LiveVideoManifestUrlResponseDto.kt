/*
 * Gson reads the JSON "data" object into dataManifestUrl, which is null when that key is absent.
 */
package com.fennovex.motogpapp.data.dto.live

import com.google.gson.annotations.SerializedName

data class LiveVideoManifestUrlResponseDto(
    @SerializedName("data")
    val dataManifestUrl: DataDto?
)
