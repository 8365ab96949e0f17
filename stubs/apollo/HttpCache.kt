// Stand-in for Apollo Kotlin 3's HTTP cache (apollo-http-cache), which no registry serves: the
// builder's httpCache(directory, maxSize) adds an interceptor that keeps each successful response
// on disk, keyed by the request, and answers the same request from disk while it is younger than
// the request's X-APOLLO-EXPIRE-TIMEOUT header (in milliseconds; no header: no expiry).
package com.apollographql.apollo3.cache.http

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import java.io.File
import okio.Buffer
import okio.ByteString.Companion.toByteString

fun ApolloClient.Builder.httpCache(directory: File, maxSize: Long): ApolloClient.Builder =
    addHttpInterceptor(DiskHttpCacheInterceptor(directory, maxSize))

internal class DiskHttpCacheInterceptor(private val directory: File, private val maxSize: Long) : HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val body = Buffer().also { request.body?.writeTo(it) }.readByteString()
        val file = File(directory, Buffer().writeUtf8("${request.method.name} ${request.url}").write(body).sha256().hex())
        val expireMillis = request.headers.firstOrNull { it.name.equals("X-APOLLO-EXPIRE-TIMEOUT", true) }?.value?.toLongOrNull()
        val age = System.currentTimeMillis() - file.lastModified()
        if (file.isFile && (expireMillis == null || age < expireMillis)) {
            return HttpResponse.Builder(200).body(file.readBytes().toByteString()).build()
        }
        val response = chain.proceed(request)
        if (response.statusCode !in 200..299) return response
        val bytes = response.body?.readByteArray() ?: return response
        directory.mkdirs()
        file.writeBytes(bytes)
        trim()
        return HttpResponse.Builder(response.statusCode).headers(response.headers).body(bytes.toByteString()).build()
    }

    /** Drops the oldest entries while the directory holds more than maxSize bytes. */
    private fun trim() {
        val files = directory.listFiles().orEmpty().sortedBy { it.lastModified() }.toMutableList()
        var size = files.sumOf { it.length() }
        while (size > maxSize && files.isNotEmpty()) {
            val oldest = files.removeAt(0)
            size -= oldest.length()
            oldest.delete()
        }
    }

    override fun dispose() {}
}
