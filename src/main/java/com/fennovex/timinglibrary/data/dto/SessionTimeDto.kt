package com.fennovex.timinglibrary.data.dto

import json.JsonKey

/**
 * Renaming sessionTime leaves the JSON key "sessionTime" unchanged, since JsonKey fixes it.
 */
data class SessionTimeDto(
    @field:JsonKey("sessionTime")
    val sessionTime: Int
)
