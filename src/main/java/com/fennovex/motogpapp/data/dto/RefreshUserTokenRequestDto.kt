/*
 * Request body carrying a refresh token, grant type and client id under snake_case JSON keys.
 */
package com.fennovex.motogpapp.data.dto

import com.google.gson.annotations.SerializedName

data class RefreshUserTokenRequestDto(
    @SerializedName("grant_type")
    val grantType: String? = null,
    @SerializedName("client_id")
    val clientId: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null
)
