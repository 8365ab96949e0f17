package com.fennovex.timinglibrary.data.dto

import json.JsonKey

/**
 * JsonKey, not the property name, picks each JSON value, so keep the keys when renaming. All
 * twenty properties are non-nullable, and avgs alone is Double.
 */
data class StandingPositionDto(
    @field:JsonKey("o")
    val o: Int,
    @field:JsonKey("p")
    val p: Int,
    @field:JsonKey("rid")
    val rid: Int,
    @field:JsonKey("etid")
    val etid: Int,
    @field:JsonKey("bid")
    val bid: Int,
    @field:JsonKey("t")
    val t: Int,
    @field:JsonKey("lap")
    val lap: Int,
    @field:JsonKey("avgs")
    val avgs: Double,
    @field:JsonKey("s")
    val s: String,
    @field:JsonKey("ss")
    val ss: String,
    @field:JsonKey("gf")
    val gf: Int,
    @field:JsonKey("gp")
    val gp: Int,
    @field:JsonKey("glf")
    val glf: Int,
    @field:JsonKey("glp")
    val glp: Int,
    @field:JsonKey("gr")
    val gr: String,
    @field:JsonKey("flag")
    val flag: String,
    @field:JsonKey("pit")
    val pit: Boolean,
    @field:JsonKey("bs")
    val bs: Int,
    @field:JsonKey("gpp")
    val gpp: Int,
    @field:JsonKey("pq")
    val pq: Boolean
)
