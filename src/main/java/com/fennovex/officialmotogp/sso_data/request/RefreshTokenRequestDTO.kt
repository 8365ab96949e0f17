/*
 * Carries a token refresh request body for kotlinx.serialization, sending the refresh token
 * together with a grant type and client id.
 */
package com.fennovex.officialmotogp.sso_data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field maps to a snake_case key through SerialName.
 */
@Serializable
data class RefreshTokenRequestDTO(
    @SerialName("grant_type") val grantType: String,
    @SerialName("client_id") val clientId: String,
    @SerialName("refresh_token") val refreshToken: String
) {
    // Refresh-token grant with the app's fixed client id
    constructor(refreshToken: String) : this("refresh_token", "YOUR_CLIENT_ID", refreshToken)
}
