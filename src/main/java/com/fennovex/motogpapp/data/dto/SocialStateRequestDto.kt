/*
 * Request body pairing a provider name with a token, both required strings.
 */
package com.fennovex.motogpapp.data.dto

data class SocialStateRequestDto(
    val provider: String,
    val token: String
)
