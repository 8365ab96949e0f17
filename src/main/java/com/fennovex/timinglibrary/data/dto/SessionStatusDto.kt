package com.fennovex.timinglibrary.data.dto

import json.JsonKey

data class SessionStatusDto(
    @field:JsonKey("s")
    val s: String
)
