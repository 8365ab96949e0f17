/*
 * Failure that keeps a response's header pairs and optional body source.
 */
package app.error2

import okio.BufferedSource

class ResponseException(
    val headers: List<Pair<String, String>>,
    val body: BufferedSource?,
    message: String
) : MultipartException(message, null)
