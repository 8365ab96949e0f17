/*
 * Gson payload of the track images endpoint: a track image URL and a nullable list of conditions.
 */
package com.fennovex.timinglibrary.data.circuit.dto

import com.google.gson.annotations.SerializedName

internal data class CircuitImagesDto(
    @SerializedName("track_png")
    val trackImage: String? = "",

    @SerializedName("conditions")
    val conditions: List<ConditionDto>? = mutableListOf()
)
