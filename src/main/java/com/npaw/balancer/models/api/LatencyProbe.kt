/*
 * Timing settings for latency probing, in milliseconds, with defaults used when JSON omits a
 * field.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LatencyProbe(
    val callTimeoutMilliseconds: Long = 500,
    val timeBetweenCallsMilliseconds: Long = 1_000,
    val timeBetweenBurstsMilliseconds: Long = 5_000,
)
