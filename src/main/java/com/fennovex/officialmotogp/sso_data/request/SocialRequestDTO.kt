/*
 * Models a social-login request body whose Kotlin names are serialized to snake_case keys. Callers
 * normally use the secondary constructor, which supplies the first two fields.
 */
package com.fennovex.officialmotogp.sso_data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * socialToken is written under the key token. The two nullable flags default to null, so the Json
 * configuration's handling of defaults decides whether they appear.
 */
@Serializable
data class SocialRequestDTO(
    @SerialName("grant_type")
    val grantType: String,
    @SerialName("client_id")
    val clientId: String,
    @SerialName("language")
    val language: String,
    @SerialName("provider")
    val provider: String,
    @SerialName("token")
    val socialToken: String,
    @SerialName("is_potential_client")
    val isPotentialClient: Boolean? = null,
    @SerialName("third_parties")
    val thirdParties: Boolean? = null
) {
    // Grant type and client id are fixed for social logins but always sent.
    constructor(
        language: String,
        provider: String,
        socialToken: String,
        isPotentialClient: Boolean?,
        thirdParties: Boolean?
    ) : this(
        "social",
        "YOUR_SSO_CLIENT_ID",
        language,
        provider,
        socialToken,
        isPotentialClient,
        thirdParties
    )
}
