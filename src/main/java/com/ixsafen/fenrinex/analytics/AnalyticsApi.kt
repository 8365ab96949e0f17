package com.ixsafen.fenrinex.analytics

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The SDK's analytics service (Retrofit): stored events are sent to it in batches.
 */
interface AnalyticsApi {
    @POST("events/bulk")
    suspend fun sendTrackEvents(@Body events: List<JsonObject>): Response<Unit>

    @POST("events/do-not-track/bulk")
    suspend fun sendDoNotTrackEvents(@Body events: List<JsonObject>): Response<Unit?>
}
