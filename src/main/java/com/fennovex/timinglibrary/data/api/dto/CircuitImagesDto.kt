/*
 * Gson model of the track-images response: a track PNG URL plus per-condition background entries,
 * all nullable, so readers use null-safe access.
 */
package com.fennovex.timinglibrary.data.api.dto

import com.google.gson.annotations.SerializedName

data class CircuitImagesDto(
    @SerializedName("track_png")
    val trackImage: String? = "",
    @SerializedName("conditions")
    val conditions: List<ConditionDto>? = ArrayList()
)
