/*
 * Reads the current on-air video state and classifies HTTP statuses as a boolean or an exception.
 * getOnAir gets a client from the factory, sends one GET to the on-air gateway path and closes
 * that client in a finally block, whether decoding succeeds or throws. checkResponseStatus is
 * independent of it: it inspects only the status of the response the invoker returns, never its
 * body.
 */
package app.net

import app.account.CoroutineInvoker
import com.fennovex.officialmotogp.sports_data.response.OnAirDto
import app.news.PathResolver
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.network2.HttpClientFactory
import requests.addReferrerHeader

class OnAirRemoteSource(
    private val urlProvider: PathResolver,
    private val httpClientProvider: HttpClientFactory
) {
    private companion object

    suspend fun getOnAir(): OnAirDto {
        val client = HttpClientFactory.createClient(
            factory = httpClientProvider,
            baseUrl = PathResolver.resolveKey(urlProvider)
        )
        try {
            val response = client.get(
                "${PathResolver.resolveKey(urlProvider)}video-gateway/live/v2/mgp/prod/on-air"
            ){
                addReferrerHeader("video-gateway/live/v2/mgp/prod/on-air")
            }
            // The body is decoded before finally runs, so the client is closed only after the
            // response has been read.
            return response.body()
        } finally {
            client.close()
        }
    }

    // true for OK, false for No Content; any other status is turned into an exception.
    @Throws(SocketTimeoutException::class, UnknownHostException::class)
    suspend fun checkResponseStatus(
        invoker: CoroutineInvoker,
    ): Boolean {
        return when (val status = invoker.invoke().status) {
            HttpStatusCode.OK -> true
            HttpStatusCode.NoContent -> false
            // Only these three statuses become the declared @Throws types; a 404, for example,
            // falls through to UnknownError.
            HttpStatusCode.RequestTimeout -> throw SocketTimeoutException()
            HttpStatusCode.ServiceUnavailable,
            HttpStatusCode.GatewayTimeout -> throw UnknownHostException(status.description)

            else -> throw UnknownError()
        }
    }
}
