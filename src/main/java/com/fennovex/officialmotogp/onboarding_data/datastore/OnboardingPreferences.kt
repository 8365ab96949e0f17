package com.fennovex.officialmotogp.onboarding_data.datastore

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.Serializable
import preferences.Preferences

/**
 * Every field has a default, so stored data missing any key still decodes, as not shown with null
 * timestamps.
 */
@Serializable
data class OnboardingPreferences(
    val onboardingShown: Boolean = false,
    @Serializable(with = LocalDateTimeSerializer::class)
    val onboardingTimeStamp: LocalDateTime? = null,
    val oneTrustShown: Boolean = false,
    @Serializable(with = LocalDateTimeSerializer::class)
    val oneTrustTimeStamp: LocalDateTime? = null,
) : Preferences
