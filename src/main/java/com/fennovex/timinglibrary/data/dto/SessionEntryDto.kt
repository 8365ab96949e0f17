/*
 * Carries one JSON object of six fields that Gson maps by key.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The rid key also appears in RecordDto and SectorDataDto.
 */
data class SessionEntryDto(
    @field:SerializedName("o")
    val o: Int,
    @field:SerializedName("rid")
    val rid: Int,
    @field:SerializedName("etid")
    val etid: Int,
    @field:SerializedName("bid")
    val bid: Int,
    @field:SerializedName("c")
    val c: String,
    @field:SerializedName("tc")
    val tc: String
)
