/*
 * Maps one racer's JSON object to ten properties, an integer rid and nine strings, each bound to
 * its key by SerializedName.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality compares all ten values.
 */
data class RacerDto(
    @SerializedName("rid")
    val rid : Int,
    @SerializedName("d")
    val d : String,
    @SerializedName("n")
    val n : String,
    @SerializedName("srn")
    val srn : String,
    @SerializedName("shn")
    val shn : String,
    @SerializedName("an")
    val an : String,
    @SerializedName("db")
    val db : String,
    @SerializedName("pb")
    val pb : String,
    @SerializedName("nt")
    val nt : String,
    @SerializedName("fd")
    val fd : String
)
