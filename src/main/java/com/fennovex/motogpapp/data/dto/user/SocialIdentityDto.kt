/*
 * Links a user to an identity held at a social provider, read from snake_case JSON keys.
 */
package com.fennovex.motogpapp.data.dto.user

import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable strings defaulting to null.
 */
data class SocialIdentityDto(
    val id: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("social_id") val socialId: String? = null,
    @SerializedName("social_identity_provider_id") val socialIdentityProviderId: String? = null
)
