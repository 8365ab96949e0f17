/*
 * Builds Media3 data source and media source factories on top of an OkHttp client, using the
 * balancer's client when the plugin supplies one and otherwise a fallback client with a logging
 * interceptor. Custom headers are added by cloning the chosen client and adding one more
 * interceptor. Each factory call resolves the client at that moment, so setCustomOkHttpClient only
 * affects factories requested after it.
 */
package com.npaw.media3.exoplayer

import com.npaw.balancer.NPAWBalancer
import com.npaw.balancer.utils.extensions.Log.getBalancer
import com.npaw.shared.extensions.Log
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class Media3ExoPlayerBalancer(
    private val npawPlugin: NPAWBalancer?
) {

    /**
     * Only used when the plugin, its balancer or its client is null; swapped out by
     * setCustomOkHttpClient when there is no plugin.
     */
    private var fallbackClient: OkHttpClient = OkHttpClient()

    /**
     * addHeader appends rather than replaces, so a header already on the request keeps its old
     * value next to the new one.
     */
    private fun Map<String, String>.interceptWithHeaders(chain: Interceptor.Chain): Response {
        val headerMap = this
        val request = chain.request().newBuilder()
        headerMap.forEach {
            request.addHeader(it.key, it.value)
        }
        return chain.proceed(request.build())
    }

    private fun fallbackIntercept(chain: Interceptor.Chain):Response  {
        val request = chain.request()
        Log.getBalancer().debug("Cannot intercept $request with Balancer due to null reference")
        return chain.proceed(request)
    }

    private val fallbackInterceptor = Interceptor {
        fallbackIntercept(it)
    }

    /**
     * Each fallback call builds a fresh client from fallbackClient and logs an error again.
     */
    private fun getHttpClient(): OkHttpClient {
        npawPlugin?.balancer?.client?.let {
            return it
        }

        val fallbackClient = fallbackClient.newBuilder()
        Log.getBalancer().error("Cannot intercept requests with Balancer due to null reference")
        fallbackClient.addInterceptor(fallbackInterceptor)

        return fallbackClient.build()
    }

    fun getDataSourceFactory(): DataSource.Factory {
        val factory: Call.Factory = getHttpClient()
        return OkHttpDataSource.Factory(factory)
    }

    fun getDataSourceFactory(
        headers: Map<String, String>?
    ): DataSource.Factory {
        // Null or empty headers skip cloning and return the plain factory.
        if (headers.isNullOrEmpty()) {
            return getDataSourceFactory()
        }

        val rawClient = getHttpClient()
        val clonedClient = rawClient.newBuilder()
        clonedClient.addInterceptor {
            headers.interceptWithHeaders(it)
        }

        return OkHttpDataSource.Factory(clonedClient.build())
        }

    /**
     * A getter, so each read creates a new factory.
     */
    val mediaSourceFactory: DefaultMediaSourceFactory
        get() = DefaultMediaSourceFactory(getDataSourceFactory())

    /**
     * With a plugin, the custom client goes to its balancer, and fallbackClient stays unchanged.
     */
    fun setCustomOkHttpClient(okHttpClient: OkHttpClient) = apply {
        val plugin = npawPlugin
        if (plugin == null) {
            fallbackClient = okHttpClient
        } else {
            plugin.balancer.setCustomOkHttpClient(okHttpClient)
        }
    }
}
