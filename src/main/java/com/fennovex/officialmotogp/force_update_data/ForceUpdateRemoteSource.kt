package com.fennovex.officialmotogp.force_update_data

import app.network2.HttpClientFactory
import io.ktor.client.call.body
import io.ktor.client.request.get

/** Reads the update check's answer at the address that the start screen is given. */
class ForceUpdateRemoteSource(private val httpClientProvider: HttpClientFactory) {
    suspend fun getForceUpdate(url: String): ForceUpdateDto =
        httpClientProvider.createClient(noCache = true, referrer = url, useReferrer = false).get(url).body()
}
