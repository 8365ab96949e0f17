/*
 * Builds OkHttp Headers in list order, keeping repeated names because add appends.
 */
package app.network

import app.http.Header
import okhttp3.Headers

internal fun List<Header>.toHeaders(): Headers {
    val builder = Headers.Builder()
    for (header in this) {
        builder.add(header.name, header.value)
    }
    return builder.build()
}
