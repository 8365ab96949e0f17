package com.fennovex.timinglibrary.data.dto

import serialization.JsonName

/**
 * ds, ts, de and te stay raw strings. This class parses or validates none of them.
 */
data class SessionDto(
    @field:JsonName("sid")
    val sid: Int,
    @field:JsonName("k")
    val k: Int,
    @field:JsonName("prg")
    val prg: Int,
    @field:JsonName("n")
    val n: String,
    @field:JsonName("shn")
    val shn: String,
    @field:JsonName("ds")
    val ds: String,
    @field:JsonName("ts")
    val ts: String,
    @field:JsonName("de")
    val de: String,
    @field:JsonName("te")
    val te: String,
    @field:JsonName("mt")
    val mt: Int,
    @field:JsonName("nl")
    val nl: Int,
    @field:JsonName("l")
    val l: Boolean
)
