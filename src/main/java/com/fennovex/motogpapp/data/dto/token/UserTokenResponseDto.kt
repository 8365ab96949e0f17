/*
 * Token response parsed by Gson; any field missing from the JSON stays null.
 */
package com.fennovex.motogpapp.data.dto.token

import com.google.gson.annotations.SerializedName

data class UserTokenResponseDto(
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Int? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("issued_token_type") val issuedTokenType: Any? = null
)
