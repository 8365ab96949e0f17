/*
 * Timeout settings with defaults of 10000 ms connect, 5000 ms read and 30000 ms for the value
 * under key apiWaitTimeMilliseconds.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class CdnTimeoutSettings(
  val connectTimeoutMilliseconds: Int = 10000,
  val readTimeoutMilliseconds: Int = 5000,
  @Json(name = "apiWaitTimeMilliseconds") val decisionCallWaitTime: Long = TimeUnit.SECONDS.toMillis(30)
)
