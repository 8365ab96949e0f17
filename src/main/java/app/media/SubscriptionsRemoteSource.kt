/*
 * Posts an active-subscriptions request as JSON to a path under the resolver's Evergent base URL
 * and returns the decoded response. Each call builds its own HTTP client, with the same base URL
 * as referrer, and closes it in the finally block whether the request returns or throws.
 */
package app.media

import app.interop.addReferrerHeader
import app.network2.HttpClientFactory
import app.news.PathResolver
import com.fennovex.officialmotogp.sso_data.request.GetActiveSubscriptionsRequestDTO
import com.fennovex.officialmotogp.sso_data.response.GetActiveSubscriptionsResponseDto
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class SubscriptionsRemoteSource(
    private val urlProvider: PathResolver, // URL provider
    private val httpClientProvider: HttpClientFactory, // Http Client Factory
) {

    suspend fun getActiveSubscriptions(getActiveSubscriptionsRequestDTO: GetActiveSubscriptionsRequestDTO?): GetActiveSubscriptionsResponseDto {
        val client = httpClientProvider.createClientWithReferrer(
            logHttp = false,
            referrerUrl = urlProvider.getEvergentUrl()
        )

        val path = "/examplecorp/getActiveSubscriptions"
        val url = "${urlProvider.getEvergentUrl()}$path"

        try {
            return client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(getActiveSubscriptionsRequestDTO)
                // The referrer header gets the bare path rather than the full URL, plus the
                // builder's current query parameters.
                addReferrerHeader(path, this.url.parameters)
            }.body()
        } finally {
            // Closing here means a client is never reused, so the next call builds a fresh one.
            client.close()
        }
    }
}
