package app.interop

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.formUrlEncode

/**
 * Names the requested path, without the base URL, with its query, in the Referrer header.
 */
fun HttpRequestBuilder.addReferrerHeader(path: String = url.encodedPathSegments.joinToString("/"), parameters: Parameters = Parameters.Empty) {
    headers.remove(HttpHeaders.Referrer)
    val query = if (parameters.isEmpty()) "" else "?" + parameters.formUrlEncode()
    header(HttpHeaders.Referrer, path + query)
}
