/*
 * Holds a social provider name and its token, serializable by kotlinx.serialization.
 */
package com.fennovex.officialmotogp.sso_data.request

import kotlinx.serialization.Serializable

@Serializable
data class SocialProviderDto(
    val provider: String,
    val token: String
)
