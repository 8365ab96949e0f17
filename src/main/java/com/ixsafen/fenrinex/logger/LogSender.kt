package com.ixsafen.fenrinex.logger

import api.client.ServiceFactory
import app.network3.SafeApiCall
import com.ixsafen.fenrinex.logger.models.BlazeLog

/**
 * Sends logs of the SDK to its remote log; a failed send is dropped.
 */
object LogSender {
    suspend fun send(logs: Array<BlazeLog>) {
        val api = ServiceFactory.loggerApi ?: return
        SafeApiCall.safeApiCall(checkConnectivity = false) { api.sendLogs(logs.toList()) }
    }
}
