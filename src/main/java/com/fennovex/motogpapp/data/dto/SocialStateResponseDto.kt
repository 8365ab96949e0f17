/*
 * Response body whose sole field, interaction_type, is an optional string.
 */
package com.fennovex.motogpapp.data.dto

import com.google.gson.annotations.SerializedName

data class SocialStateResponseDto(
    @SerializedName("interaction_type")
    val interactionType: String? = null
)
