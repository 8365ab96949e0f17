/*
 * Holds seven values that Gson reads from JSON: topSpeed is the only Double, and l, b and f are
 * Booleans.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys fix the JSON names, so renaming a property keeps its key.
 */
data class TopSpeedDto(
    @field:SerializedName("rid")
    val rid: Int,
    @field:SerializedName("nl")
    val nl: Int,
    @field:SerializedName("topSpeed")
    val topSpeed: Double,
    @field:SerializedName("pt")
    val pt: Int,
    @field:SerializedName("l")
    val l: Boolean,
    @field:SerializedName("b")
    val b: Boolean,
    @field:SerializedName("f")
    val f: Boolean
)
