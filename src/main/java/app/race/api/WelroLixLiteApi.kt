/*
 * Fetches lite live-timing data by resolving the base URL from the PathResolver and creating a
 * bypass-proxy client for it. It then sends a GET to that base URL with the fixed gateway path
 * added, along with a referrer header made from the path.
 */
package app.race.api

import app.network2.HttpClientFactory
import app.news.PathResolver
import app.interop.addReferrerHeader
import com.fennovex.officialmotogp.race_centre_data.response.WelroLixLiteDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

class WelroLixLiteApi(
    private val urlProvider: PathResolver,
    private val httpClientProvider: HttpClientFactory
) {
    companion object {
        private const val REQUEST_TYPE_BYPASS_PROXY = true
        private const val LIVE_TIMING_LITE_PATH = "timing-gateway/welrolix-lite"
    }

    suspend fun fetchWelroLixLite(): WelroLixLiteDto {
        val client = httpClientProvider.createClient(
            REQUEST_TYPE_BYPASS_PROXY,
            PathResolver.resolveKey(urlProvider)
        )
        val baseUrl = PathResolver.resolveKey(urlProvider)
        val response: HttpResponse = client.get(baseUrl + LIVE_TIMING_LITE_PATH) {
            addReferrerHeader(LIVE_TIMING_LITE_PATH)
        }
        return response.body<WelroLixLiteDto>()
    }
}
