/*
 * Carries a login request body that kotlinx.serialization encodes, with the grant and client
 * fields sent under snake_case names.
 */
package com.fennovex.officialmotogp.sso_data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Username and password keep their property names as JSON keys.
 */
@Serializable
data class LoginRequestDTO(
    @SerialName("grant_type") val grantType: String,
    @SerialName("client_id") val clientId: String,
    val username: String,
    val password: String
) {
    // Password grant with the app's fixed client id
    constructor(username: String, password: String) : this("password", "YOUR_CLIENT_ID", username, password)
}
