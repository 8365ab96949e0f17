/*
 * Gson model of a rider whose fields are all nullable and default to null, so absent JSON keys
 * stay null; TeamColorRepository reads the currentCareerStep.team path.
 */
package com.fennovex.timinglibrary.data.api.dto

import com.google.gson.annotations.SerializedName

data class RiderDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("legacy_id")
    val legacyId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("surname")
    val surname: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("current_career_step")
    val currentCareerStep: CurrentCareerStepDto? = null,
)
