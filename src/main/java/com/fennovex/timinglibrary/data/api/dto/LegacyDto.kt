/*
 * Gson model of the legacy list, holding championship images as a string-to-string map.
 */
package com.fennovex.timinglibrary.data.api.dto

import com.google.gson.annotations.SerializedName

data class LegacyDto(
    @SerializedName("championshipImages") val championshipImages : Map<String, String>
)
