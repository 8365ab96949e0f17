package app.interop

import io.ktor.client.request.HttpRequestBuilder

/**
 * The request helpers that the app's clients call under this name.
 */
object CommonUtils {
    /** Names [rawUrl], the path asked for without the base URL, in the Referrer header. */
    fun addReferrerHeaderWithDefaults(builder: HttpRequestBuilder, rawUrl: String) {
        builder.addReferrerHeader(rawUrl)
    }
}
