/*
 * Serializable record of the onboardingShown and oneTrustShown flags and their timestamps, stored
 * as ISO-8601 strings. Every field has a default, so data missing a field decodes to false or null
 * for it.
 */
package com.fennovex.officialmotogp.onboarding_data.datastore

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable
import com.fennovex.officialmotogp.datastore.DataStoreItem

@Serializable
data class OnboardingPreferences(
    val onboardingShown: Boolean = false,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val onboardingTimeStamp: LocalDateTime? = null,
    val oneTrustShown: Boolean = false,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val oneTrustTimeStamp: LocalDateTime? = null,
) : DataStoreItem
