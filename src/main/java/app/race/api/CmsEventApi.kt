/*
 * Fetches CMS event data with Ktor in two ways: the schedule-events endpoint through a client
 * created in bypass-proxy mode, or the schedule endpoint with the proxy, plus a language query
 * parameter and a referrer header. Each call builds a new client from the factory, giving it the
 * same URL it then requests, and turns the response body into CmsEventDto.
 */
package app.race.api

import app.network2.HttpClientFactory
import app.network2.UrlProvider
import app.news.PathResolver
import app.interop.addReferrerHeader
import com.fennovex.officialmotogp.race_centre_data.response.CmsEventDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse

internal class CmsEventApi(
    private val urlProvider: PathResolver,
    private val httpClientProvider: HttpClientFactory
) {
    private companion object {
        /**
         * These flags are passed as createClient's first argument, and each fetch picks one of
         * them.
         */
        private const val REQUEST_TYPE_BYPASS_PROXY = true
        private const val REQUEST_TYPE_USE_PROXY = false
    }

    suspend fun fetchCmsEvent(): CmsEventDto {
        // Throws ClassCastException unless the injected PathResolver is a UrlProvider; both fetches
        // depend on this cast.
        val urls = urlProvider as UrlProvider
        val client = httpClientProvider.createClient(
            REQUEST_TYPE_BYPASS_PROXY,
            urls.getScheduleEventsUrl()
        )
        val response: HttpResponse = client.get(urls.getScheduleEventsUrl())
        // The type argument for body() comes from the function's return type, CmsEventDto.
        return response.body()
    }

    suspend fun fetchCmsEventForLanguage(language: String): CmsEventDto {
        val urls = urlProvider as UrlProvider
        val client = httpClientProvider.createClient(
            REQUEST_TYPE_USE_PROXY,
            urls.getScheduleUrl()
        )
        val response: HttpResponse = client.get(urls.getScheduleUrl()) {
            parameter("language", language)
            // This runs after parameter(), so the parameters built here already include language.
            addReferrerHeader(parameters = url.parameters.build())
        }
        return response.body()
    }
}
