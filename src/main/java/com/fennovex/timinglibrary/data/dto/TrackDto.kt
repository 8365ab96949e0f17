/*
 * Gson fills this holder for one track, reading each property from the JSON key in its
 * SerializedName annotation, so renaming a Kotlin property leaves the wire key unchanged.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

data class TrackDto(
    @SerializedName("trid")
    val trid: Int,
    @SerializedName("n")
    val n: String,
    @SerializedName("pl")
    val pl: String,
    @SerializedName("nt")
    val nt: String,
    @SerializedName("l")
    val l: Int,
    @SerializedName("fg")
    val fg: String,
    @SerializedName("ms")
    val ms: Int,
    @SerializedName("lc")
    val lc: Int,
    @SerializedName("rc")
    val rc: Int
)
