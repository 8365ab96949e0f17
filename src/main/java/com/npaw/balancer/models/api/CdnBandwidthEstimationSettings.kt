/*
 * Bandwidth-estimation settings whose defaults of 0.5, 30000 ms and 0.2 apply to any property
 * missing from the JSON.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class CdnBandwidthEstimationSettings(
  val lastMeasurementWeight: Double = 0.5,
  val minimumDurationSinceLastUsedForTrialMilliseconds: Long = TimeUnit.SECONDS.toMillis(30),
  val maximumRelativeDeltaForTrial: Double = 0.2
)
