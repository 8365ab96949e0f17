/*
 * Carries a social-provider token to be exchanged for a user token, with Gson writing each field
 * under its snake_case JSON name.
 */
package com.fennovex.motogpapp.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, so callers must supply all six.
 */
data class UserTokenSocialRequestDto(
    @SerializedName("grant_type")
    val grantType: String,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("third_parties")
    val thirdParties: Boolean,
    @SerializedName("token")
    val token: String
)
