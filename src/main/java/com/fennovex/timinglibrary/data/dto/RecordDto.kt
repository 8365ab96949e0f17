package com.fennovex.timinglibrary.data.dto

import serialization.JsonName

/**
 * The annotations, not the property names, fix the JSON keys, so renaming a property keeps the
 * wire format.
 */
data class RecordDto(
    @field:JsonName("tp")
    val tp: String,
    @field:JsonName("season")
    val season: String,
    @field:JsonName("rid")
    val rid: Int,
    @field:JsonName("v")
    val v: Int
)
