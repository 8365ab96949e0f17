/*
 * Data class of three millisecond Long timings and an optional Int, each with a default when
 * omitted; Moshi generates its adapter.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatencyProbeSettings(
    val callTimeoutMilliseconds : Long = 500,
    val timeBetweenCallsMilliseconds : Long = 1000,
    val timeBetweenBurstsMilliseconds : Long = 5000,
    val chunkExpirationProbingMs : Int? = null
)
