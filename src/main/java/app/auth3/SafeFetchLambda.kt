/*
 * Probes for the app login URL, turning a success into UrlAvailable and a 404 client error into
 * UrlNotFound; every other failure is rethrown.
 */
package app.auth3

import app.auth4.UrlAvailable
import app.auth4.UrlNotFound
import app.auth4.UrlProbeResult
import app.news.PathResolver
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode

internal suspend fun SafeFetchLambda(
    resolver: TokenHolder
): UrlProbeResult {
    val collector = runCatching {
        // The cast is inside runCatching, so a ClassCastException is caught here and then rethrown
        // by the final branch.
        val cacheStore = resolver.token.service as PathResolver
        cacheStore.getAppLoginUrl()
    }
    val maybe = collector.exceptionOrNull()
    return when (maybe) {
        null -> UrlAvailable(collector.getOrThrow())

        is ClientRequestException -> when (maybe.response.status) {
            HttpStatusCode.NotFound -> UrlNotFound
            else -> throw maybe
        }

        else -> throw maybe
    }
}
