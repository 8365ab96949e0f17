package com.fennovex.timinglibrary.data.dto

import serialization.JsonName

/**
 * JSON keys come from the field annotations. Every property is non-null with no default.
 */
data class SessionEntryDto(
    @field:JsonName("o")
    val o: Int,
    @field:JsonName("rid")
    val rid: Int,
    @field:JsonName("etid")
    val etid: Int,
    @field:JsonName("bid")
    val bid: Int,
    @field:JsonName("c")
    val c: String,
    @field:JsonName("tc")
    val tc: String
)
