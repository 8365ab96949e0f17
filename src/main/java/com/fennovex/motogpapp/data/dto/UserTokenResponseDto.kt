/*
 * Token response whose fields are all nullable, so callers must handle any missing value.
 */
package com.fennovex.motogpapp.data.dto

import com.google.gson.annotations.SerializedName

/**
 * issued_token_type is typed Any, so its JSON shape is not fixed by this class.
 */
data class UserTokenResponseDto(
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null,
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("issued_token_type")
    val issuedTokenType: Any? = null
)
