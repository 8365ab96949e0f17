package app.interop

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder

/**
 * The request helpers that the app's clients call under this name.
 */
object CommonUtils {
    /** Names [rawUrl], the path asked for without the base URL, in the Referrer header. */
    fun addReferrerHeaderWithDefaults(builder: HttpRequestBuilder, rawUrl: String) {
        builder.addReferrerHeader(rawUrl)
    }

    /** Names [path] with its [parameters] in the Referrer header (the video gateway's requests). */
    fun addReferrerHeader(
        builder: HttpRequestBuilder,
        path: String = builder.url.encodedPathSegments.joinToString("/"),
        parameters: ParametersBuilder = ParametersBuilder(),
    ) {
        builder.addReferrerHeader(path, parameters.build())
    }
}
