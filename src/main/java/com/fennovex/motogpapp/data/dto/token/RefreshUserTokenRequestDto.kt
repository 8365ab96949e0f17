/*
 * Request body for refreshing a user token; every field defaults to null, and Gson leaves null
 * fields out when serializing by default.
 */
package com.fennovex.motogpapp.data.dto.token

import com.google.gson.annotations.SerializedName

data class RefreshUserTokenRequestDto(
    @SerializedName("grant_type") val grantType: String? = null,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null
)
