/*
 * Gson model of a rider's current career step, holding an optional team.
 */
package com.fennovex.timinglibrary.data.api.dto

import com.google.gson.annotations.SerializedName

data class CurrentCareerStepDto(
    @SerializedName("team")
    val team: TeamDto? = null
)
