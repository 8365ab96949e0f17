/*
 * Gson model of one weather condition: its name with main and effect background URLs, of which
 * CircuitImagesDtoMapper reads only name and main background.
 */
package com.fennovex.timinglibrary.data.api.dto

import com.google.gson.annotations.SerializedName

data class ConditionDto(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("main_background_url")
    val backgroundUrl: String? = "",
    @SerializedName("effect_background_url")
    val effectUrl: String? = ""
)
