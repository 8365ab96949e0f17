/*
 * Holds one message record from JSON as three strings under keys mid, t and txt.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

data class OfficialMessageDto(
    @SerializedName("mid")
    val mid: String,
    @SerializedName("t")
    val t: String,
    @SerializedName("txt")
    val txt: String
)
