/*
 * Carries one lap record that Gson reads from JSON: an integer rid, three further integers, a
 * Double average, and nine boolean flags.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key comes from its SerializedName annotation, so renaming a property leaves the wire
 * format unchanged.
 */
data class Lap24Dto(
    @SerializedName("rid")
    val rid: Int,
    @SerializedName("nl")
    val nl: Int,
    @SerializedName("lt")
    val lt: Int,
    @SerializedName("pt")
    val pt: Int,
    @SerializedName("avgs")
    val avgs: Double,
    @SerializedName("l")
    val l : Boolean,
    @SerializedName("b")
    val b : Boolean,
    @SerializedName("f")
    val f : Boolean,
    @SerializedName("cb")
    val cb : Boolean,
    @SerializedName("cf")
    val cf : Boolean,
    @SerializedName("bs")
    val bs : Boolean,
    @SerializedName("be")
    val be : Boolean,
    @SerializedName("pq")
    val pq : Boolean
)
