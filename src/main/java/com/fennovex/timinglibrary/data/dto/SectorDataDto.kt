package com.fennovex.timinglibrary.data.dto

import serialization.JsonName

/**
 * Each JSON key is bound through the backing-field annotation and matches its property name. No
 * property is nullable or has a default, so every value must be set when constructing.
 */
data class SectorDataDto(
    @field:JsonName("rid")
    val rid: Int,
    @field:JsonName("ln")
    val ln: Int,
    @field:JsonName("pt")
    val pt: Int,
    @field:JsonName("ps")
    val ps: Double,
    @field:JsonName("pl")
    val pl: Boolean,
    @field:JsonName("sn")
    val sn: Int,
    @field:JsonName("t")
    val t: Int,
    @field:JsonName("blbs")
     val blbs: Boolean,
    @field:JsonName("blbos")
     val blbos: Boolean,
    @field:JsonName("blbc")
     val blbc: Boolean,
    @field:JsonName("blboc")
     val blboc: Boolean,
    @field:JsonName("lt")
    val lt: Int,
    @field:JsonName("llbs")
     val llbs: Boolean,
    @field:JsonName("llbos")
     val llbos: Boolean,
    @field:JsonName("llbosg")
    val llbosg: Int,
    @field:JsonName("llbc")
     val llbc: Boolean,
    @field:JsonName("llboc")
     val llboc: Boolean,
    @field:JsonName("llbocg")
    val llbocg: Int
)
