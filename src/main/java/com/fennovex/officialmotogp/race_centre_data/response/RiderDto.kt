/*
 * Decodes a rider's id, names and nested current career step from JSON.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings each key must be present, though its
 * value may be null.
 */
@Serializable
data class RiderDto(
    @SerialName("id") val id: String?,
    @SerialName("legacy_id") val legacyId: Int?,
    @SerialName("name") val name: String?,
    @SerialName("surname") val surname: String?,
    @SerialName("nickname") val nickname: String?,
    @SerialName("current_career_step") val currentCareerStep: CurrentCareerStepDto?,
)
