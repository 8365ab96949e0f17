/*
 * Gson model of a championship, read from JSON keys chid, n and shn into same-named properties.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

internal data class ChampionshipDto(
    @SerializedName("chid") val chid: Int,
    @SerializedName("n") val n: String,
    @SerializedName("shn") val shn: String
)
