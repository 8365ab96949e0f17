/*
 * Gson model of an entry team, read from JSON keys etid and n.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

internal data class EntryTeamDto(
    @SerializedName("etid") val etid: Int,
    @SerializedName("n") val n: String
)
