package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

/**
 * SerializedName, not the property name, picks each JSON value, so keep the keys when renaming. All
 * twenty properties are non-nullable, and avgs alone is Double.
 */
data class StandingPositionDto(
    @field:SerializedName("o")
    val o: Int,
    @field:SerializedName("p")
    val p: Int,
    @field:SerializedName("rid")
    val rid: Int,
    @field:SerializedName("etid")
    val etid: Int,
    @field:SerializedName("bid")
    val bid: Int,
    @field:SerializedName("t")
    val t: Int,
    @field:SerializedName("lap")
    val lap: Int,
    @field:SerializedName("avgs")
    val avgs: Double,
    @field:SerializedName("s")
    val s: String,
    @field:SerializedName("ss")
    val ss: String,
    @field:SerializedName("gf")
    val gf: Int,
    @field:SerializedName("gp")
    val gp: Int,
    @field:SerializedName("glf")
    val glf: Int,
    @field:SerializedName("glp")
    val glp: Int,
    @field:SerializedName("gr")
    val gr: String,
    @field:SerializedName("flag")
    val flag: String,
    @field:SerializedName("pit")
    val pit: Boolean,
    @field:SerializedName("bs")
    val bs: Int,
    @field:SerializedName("gpp")
    val gpp: Int,
    @field:SerializedName("pq")
    val pq: Boolean
)
