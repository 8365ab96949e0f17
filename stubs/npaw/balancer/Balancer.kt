// Stand-in for the NPAW CDN balancer (not served). The engine that picks a CDN for each chunk is
// not rebuilt: the balancer's client lets each request through to the CDN it names, with the CDN
// timeouts of CdnTimeoutSettings, and keeps per CDN host the chunks and bytes it fetched
// (ChunkRequest, headersContentLength), the traffic that the balancer reports.
package com.npaw.balancer

import com.npaw.balancer.models.api.CdnTimeoutSettings
import com.npaw.balancer.models.api.ChunkRequest
import com.npaw.balancer.utils.extensions.headersContentLength
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** What a plugin hands to the players' data sources. */
interface NPAWBalancer {
    val balancer: Balancer
}

class Balancer(private val timeouts: CdnTimeoutSettings = CdnTimeoutSettings()) {
    /** Chunks and bytes fetched, by CDN host. */
    val chunksByCdn = ConcurrentHashMap<String, AtomicLong>()
    val bytesByCdn = ConcurrentHashMap<String, AtomicLong>()

    @Volatile
    var lastChunk: ChunkRequest? = null
        private set

    var client: OkHttpClient? = build(OkHttpClient())
        private set

    /** The app's own client, with the balancer's timeouts and counting added. */
    fun setCustomOkHttpClient(okHttpClient: OkHttpClient) {
        client = build(okHttpClient)
    }

    private fun build(base: OkHttpClient) = base.newBuilder()
        .connectTimeout(timeouts.connectTimeoutMilliseconds.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(timeouts.readTimeoutMilliseconds.toLong(), TimeUnit.MILLISECONDS)
        .addInterceptor(Interceptor { chain ->
            val chunk = ChunkRequest(chain.request()).also { lastChunk = it }
            val response = chain.proceed(chunk.request)
            val host = chunk.request.url.host
            chunksByCdn.getOrPut(host) { AtomicLong() }.incrementAndGet()
            response.headersContentLength().takeIf { it > 0 }?.let { bytesByCdn.getOrPut(host) { AtomicLong() }.addAndGet(it) }
            response
        })
        .build()
}
