package com.fennovex.timinglibrary.data.dto

import json.JsonKey

/**
 * Data class equality covers all five fields, so identical entries compare equal.
 */
data class StandingChampionshipPositionDto(
    @field:JsonKey("p")
    val p: Int,
    @field:JsonKey("id")
    val id: Int,
    @field:JsonKey("pt")
    val pt: Int,
    @field:JsonKey("gf")
    val gf: Int,
    @field:JsonKey("gp")
    val gp: Int
)
