package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Renaming sessionTime leaves the JSON key "sessionTime" unchanged, since SerializedName fixes it.
 */
data class SessionTimeDto(
    @field:SerializedName("sessionTime")
    val sessionTime: Int
)
