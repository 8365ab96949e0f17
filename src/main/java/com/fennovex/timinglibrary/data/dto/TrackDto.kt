package com.fennovex.timinglibrary.data.dto

import serialization.JsonKey

/**
 * Each property reads the JSON key named in its annotation; no property is nullable or defaulted.
 */
data class TrackDto(
    @JsonKey("trid")
    val trid: Int,
    @JsonKey("n")
    val n: String,
    @JsonKey("pl")
    val pl: String,
    @JsonKey("nt")
    val nt: String,
    @JsonKey("l")
    val l: Int,
    @JsonKey("fg")
    val fg: String,
    @JsonKey("ms")
    val ms: Int,
    @JsonKey("lc")
    val lc: Int,
    @JsonKey("rc")
    val rc: Int
)
