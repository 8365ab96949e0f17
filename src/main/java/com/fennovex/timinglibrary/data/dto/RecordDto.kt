/*
 * Carries one JSON object that Gson maps key by key onto four fields; no logic runs here.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

data class RecordDto(
    @field:SerializedName("tp")
    val tp: String,
    @field:SerializedName("season")
    val season: String,
    @field:SerializedName("rid")
    val rid: Int,
    @field:SerializedName("v")
    val v: Int
)
