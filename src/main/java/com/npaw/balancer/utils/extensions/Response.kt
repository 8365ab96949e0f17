package com.npaw.balancer.utils.extensions

import okhttp3.Response

/**
 * Retrieves the Content-Length header value from the response headers.
 *
 * @return The Content-Length as a Long if present and valid, otherwise `-1L`.
 */
internal fun Response.headersContentLength(): Long = headers["Content-Length"]?.toLongOrNull() ?: -1L
