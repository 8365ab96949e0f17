package com.npaw.balancer.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Which modules run the diagnostic report and how long a report waits for its trigger; the JSON
 * names the timeout "timeout". A missing key keeps its default: diagnostics off, 10 s.
 */
@JsonClass(generateAdapter = true)
data class DiagnosticConfigSettings(
    val balancerEnabled: Boolean = false,
    val videoAnalyticsEnabled: Boolean = false,
    val adAnalyticsEnabled: Boolean = false,
    val appAnalyticsEnabled: Boolean = false,
    @Json(name = "timeout") val reportTriggerTimeoutMilliseconds: Long = 10_000L
)
