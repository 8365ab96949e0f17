/*
 * Builds OkHttp-engine Ktor clients by running HttpClientConfigurator inside the HttpClient
 * builder with an empty caller block, so each call returns a new client. createClient always
 * expects success and lets the caller drop the referrer. createClientWithReferrer always sends the
 * referrer and lets the caller turn off expectSuccess. noCache is inverted into useCache.
 */
package app.network2

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

class HttpClientFactory {
    fun createClient(noCache: Boolean, referrer: String, useReferrer: Boolean = true): HttpClient = HttpClient(OkHttp) {
        HttpClientConfigurator(
            expectSuccess = true,
            useCache = !noCache,
            useReferrer = useReferrer,
            referrer = referrer,
        ) {}.invoke(this)
    }

    fun createClientWithReferrer(noCache: Boolean, referrer: String, expectSuccess: Boolean = true) = HttpClient(OkHttp) {
        HttpClientConfigurator(
            expectSuccess = expectSuccess,
            useCache = !noCache,
            useReferrer = true,
            referrer = referrer,
        ) {}.invoke(this)
    }

    companion object
}
