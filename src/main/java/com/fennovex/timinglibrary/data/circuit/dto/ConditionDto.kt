/*
 * One entry of CircuitImagesDto conditions; CircuitImagesDtoMapper reads only name and
 * backgroundUrl, never effectUrl.
 */
package com.fennovex.timinglibrary.data.circuit.dto

import com.google.gson.annotations.SerializedName

internal data class ConditionDto(
    @SerializedName("name")
    val name: String? = "",

    @SerializedName("main_background_url")
    val backgroundUrl: String? = "",

    @SerializedName("effect_background_url")
    val effectUrl: String? = ""
)
