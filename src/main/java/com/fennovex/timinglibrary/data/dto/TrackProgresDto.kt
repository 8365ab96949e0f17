package com.fennovex.timinglibrary.data.dto

import serialization.JsonKey

/**
 * sp is the only fractional field; all three are non-null without defaults.
 */
data class TrackProgresDto(
    @JsonKey("rid")
    val rid: Int,
    @JsonKey("sector")
    val sector: Int,
    @JsonKey("sp")
    val sp: Double
)
