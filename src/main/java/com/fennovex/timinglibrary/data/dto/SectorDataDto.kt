/*
 * Carries one JSON object of eighteen values that Gson maps onto fields by the keys in each
 * annotation; the class only stores them, and data-class equality compares every field.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields directly rather than through this constructor, so a key absent from the
 * JSON leaves its default: 0 for each Int, 0.0 for ps, false for each Boolean.
 */
data class SectorDataDto(
    @field:SerializedName("rid")
    val rid: Int,
    @field:SerializedName("ln")
    val ln: Int,
    @field:SerializedName("pt")
    val pt: Int,
    @field:SerializedName("ps")
    val ps: Double,
    @field:SerializedName("pl")
    val pl: Boolean,
    @field:SerializedName("sn")
    val sn: Int,
    @field:SerializedName("t")
    val t: Int,
    @field:SerializedName("blbs")
     val blbs: Boolean,
    @field:SerializedName("blbos")
     val blbos: Boolean,
    @field:SerializedName("blbc")
     val blbc: Boolean,
    @field:SerializedName("blboc")
     val blboc: Boolean,
    @field:SerializedName("lt")
    val lt: Int,
    @field:SerializedName("llbs")
     val llbs: Boolean,
    @field:SerializedName("llbos")
     val llbos: Boolean,
    @field:SerializedName("llbosg")
    val llbosg: Int,
    @field:SerializedName("llbc")
     val llbc: Boolean,
    @field:SerializedName("llboc")
     val llboc: Boolean,
    @field:SerializedName("llbocg")
    val llbocg: Int
)
