package com.npaw.balancer.models.api

import yb0.s_2

/**
 * Keys missing from parsed JSON get these defaults; for example, callTimeoutMilliseconds becomes
 * 500.
 */
@s_2(generateAdapter = true)
data class LatencyProbeSettings(
    val callTimeoutMilliseconds : Long = 500,
    val timeBetweenCallsMilliseconds : Long = 1000,
    val timeBetweenBurstsMilliseconds : Long = 5000,
    val chunkExpirationProbingMs : Int? = null
)
