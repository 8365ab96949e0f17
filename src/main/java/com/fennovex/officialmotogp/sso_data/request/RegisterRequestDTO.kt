/*
 * Carries a sign-up request body for kotlinx.serialization, bundling account details, two consent
 * flags, a tracking id and a language.
 */
package com.fennovex.officialmotogp.sso_data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Five of the eight fields get snake_case keys, and clientId is sent as origin_client_id; email,
 * password and language keep their property names.
 */
@Serializable
data class RegisterRequestDTO(
    @SerialName("user_id") val userID: String,
    val email: String,
    val password: String,
    @SerialName("terms_and_policy") val termsAndPolicy: Boolean,
    @SerialName("origin_client_id") val clientId: String,
    @SerialName("third_parties") val thirdParties: Boolean,
    @SerialName("tracking_id") val trackingId: String,
    val language: String
) {
    // Registration with the app's fixed client id
    constructor(
        userID: String,
        email: String,
        password: String,
        termsAndPolicy: Boolean,
        thirdParties: Boolean,
        trackingId: String,
        language: String
    ) : this(userID, email, password, termsAndPolicy, "YOUR_CLIENT_ID", thirdParties, trackingId, language)
}
