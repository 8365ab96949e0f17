/*
 * Holds one string that Gson reads from the JSON key "s".
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

data class SessionStatusDto(
    @field:SerializedName("s")
    val s: String
)
