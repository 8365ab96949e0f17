/*
 * Posts a list of SDK logs to the logs path in one request; only the HTTP status comes back.
 */
package com.ixsafen.fenrinex.logger.apis

import com.ixsafen.fenrinex.logger.models.BlazeLog
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The SDK's remote log (Retrofit).
 */
interface BlazeLoggerApi {
    @POST("logs")
    suspend fun sendLogs(@Body logs: List<BlazeLog>): Response<Unit>
}
