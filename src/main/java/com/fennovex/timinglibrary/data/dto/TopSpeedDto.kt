package com.fennovex.timinglibrary.data.dto

import json.JsonKey

/**
 * Data class equality compares all seven properties, including the Booleans l, b and f.
 */
data class TopSpeedDto(
    @field:JsonKey("rid")
    val rid: Int,
    @field:JsonKey("nl")
    val nl: Int,
    @field:JsonKey("topSpeed")
    val topSpeed: Double,
    @field:JsonKey("pt")
    val pt: Int,
    @field:JsonKey("l")
    val l: Boolean,
    @field:JsonKey("b")
    val b: Boolean,
    @field:JsonKey("f")
    val f: Boolean
)
