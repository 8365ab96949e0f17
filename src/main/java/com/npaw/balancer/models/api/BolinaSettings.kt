/*
 * Holds two integer settings, which default to 200 and 5000 when they are not supplied.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BolinaSettings(
    val minimumQualityRequired: Int = 200,
    val activationThreshold: Int = 5000
)
