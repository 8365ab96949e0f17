/*
 * Applies one fixed Ktor setup to an OkHttp-backed client config. The class is itself a function
 * from that config to Unit, so it can be invoked inside the HttpClient builder block. The
 * constructor flags decide whether a response cache and a Referrer header are added. The caller's
 * configure block runs last inside the default-request settings, after the referrer has been
 * appended.
 */
package app.network2

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class HttpClientConfigurator(
    private val expectSuccess: Boolean,
    private val useCache: Boolean,
    private val useReferrer: Boolean,
    private val referrer: String,
    private val configure: (DefaultRequest.DefaultRequestBuilder.() -> Unit)
) : (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(config: HttpClientConfig<OkHttpConfig>) {
        config.apply {
            engine { pipelining = true }
            // Redirects are not followed. With expectSuccess on, Ktor's response validation turns
            // a 3xx reply into an exception instead of passing it back.
            followRedirects = false
            this.expectSuccess = this@HttpClientConfigurator.expectSuccess
            install(HttpTimeout) {
                // 15 seconds is 15000 ms to open a connection, and 10 minutes is 600000 ms for the
                // whole request.
                connectTimeoutMillis = 15.seconds.inWholeMilliseconds
                requestTimeoutMillis = 10.minutes.inWholeMilliseconds
            }
            defaultRequest {
                accept(ContentType.Application.Json)
            }
            install(ContentNegotiation) { json() }
            if (useCache) install(HttpCache)

            install(Logging) {
                logger = Logger.DEFAULT
                level = LogLevel.INFO
                sanitizeHeader { header -> header == HttpHeaders.Authorization }
            }

            // This is a second defaultRequest block. Ktor chains repeated configuration of an
            // installed plugin, so both the JSON Accept header and these settings apply, in this
            // order.
            defaultRequest {
                if (useReferrer) headers { append(HttpHeaders.Referrer, referrer) }
                // Client-specific settings
                configure()
            }

            install(UserAgent) {
                agent = "RacingApp-Android"
            }
        }
    }
}
