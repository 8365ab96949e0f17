/*
 * Fetches a RenriTraDataDto with a single authenticated JSON GET to the address returned by
 * getWelroLixUrl. The client comes from HttpClientFactory and is built for that same address. The
 * caller supplies the bearer token and decides whether the X-Geo-User header is added.
 */
package timing.remote

import app.interop.addReferrerHeader
import app.news.PathResolver
import app.network2.HttpClientFactory
import app.network2.UrlProvider
import com.fennovex.officialmotogp.timing_pass_data.RenriTraDataDto
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.client.request.request

class RenriTraRepository(private val urlProvider: PathResolver, private val httpClientProvider: HttpClientFactory) {
    companion object {}

    suspend fun fetchRenriTraData(accessToken: String, geoUser: Boolean): RenriTraDataDto {
        // The cast requires the injected PathResolver to also be a UrlProvider. Any other
        // implementation throws ClassCastException before a request is made.
        val client = httpClientProvider.createClientWithReferrer(false, (urlProvider as UrlProvider).getWelroLixUrl())
        val path = urlProvider.getWelroLixUrl()
        val requestBuilder = HttpRequestBuilder()

        requestBuilder.url(path)
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.bearerAuth(accessToken)
        if (geoUser) {
            // Sent only for geo users, with the value true. Otherwise the header is left out
            // rather than sent as false.
            requestBuilder.header("X-Geo-User", true)
        }
        requestBuilder.addReferrerHeader()

        // Any failure in the request or in decoding the body into RenriTraDataDto propagates to
        // the caller.
        requestBuilder.method = HttpMethod.Get
        return client.request(requestBuilder).body<RenriTraDataDto>()
    }
}
