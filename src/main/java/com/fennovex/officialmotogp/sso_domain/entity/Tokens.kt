/*
 * Access and refresh token pair with its expiry, serializable with kotlinx.serialization.
 */
package com.fennovex.officialmotogp.sso_domain.entity

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Expiry is encoded as ISO-8601 text with no time zone.
 */
@Serializable
data class Tokens(
    val accessToken: String,
    val refreshToken: String,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val expirationDateTime: LocalDateTime,
)
