/*
 * Carries five Int values that Gson maps from the JSON keys p, id, pt, gf and gp.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys, not the property names, select each JSON value.
 */
data class StandingChampionshipPositionDto(
    @field:SerializedName("p")
    val p: Int,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("pt")
    val pt: Int,
    @field:SerializedName("gf")
    val gf: Int,
    @field:SerializedName("gp")
    val gp: Int
)
