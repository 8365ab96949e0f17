/*
 * Carries one JSON object that Gson maps by key onto twelve fields; nothing is computed here.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The ds, ts, de and te values stay as raw JSON strings with no parsing. Gson writes fields
 * without calling this constructor, so an absent String key arrives as null despite the non-null
 * type.
 */
data class SessionDto(
    @field:SerializedName("sid")
    val sid: Int,
    @field:SerializedName("k")
    val k: Int,
    @field:SerializedName("prg")
    val prg: Int,
    @field:SerializedName("n")
    val n: String,
    @field:SerializedName("shn")
    val shn: String,
    @field:SerializedName("ds")
    val ds: String,
    @field:SerializedName("ts")
    val ts: String,
    @field:SerializedName("de")
    val de: String,
    @field:SerializedName("te")
    val te: String,
    @field:SerializedName("mt")
    val mt: Int,
    @field:SerializedName("nl")
    val nl: Int,
    @field:SerializedName("l")
    val l: Boolean
)
