/*
 * Returns one shared Apollo client and rebuilds it only when the configuration fetched for the app
 * id differs from the one it was built with. A mutex wraps the whole fetch, compare and rebuild
 * step, so callers never see a client that does not match the stored configuration. When caching
 * is enabled, the client also gets an HTTP cache on disk and an expiry header.
 */
package com.pl.library.cms.nam.data

import android.content.Context
import com.pl.library.cms.nam.domain.entity.NamConfiguration
import com.pl.library.cms.nam.domain.entity.NamConfigurationProvider
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.cache.http.httpCache
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Apollo client provider. For a fresh new configuration fetched from the given
 * config provider constructs the Apollo Client or returns the existing one
 * based on configuration change.
 */
internal class ApolloCachedProvider(
    private var namConfigurationProvider: NamConfigurationProvider,
    private val context: Context,
) : ApolloProvider {
    /**
     * Holds the configuration the current client was built from, and stays null until the first
     * build.
     */
    private var currentNamConfiguration: NamConfiguration? = null
    private lateinit var apolloClient: ApolloClient
    /**
     * Prevents two concurrent callers from both rebuilding the client, or from swapping the client
     * and the configuration out of step.
     */
    private val clientMutex = Mutex()

    override suspend fun getApolloClient(appId: String): ApolloClient {
        return clientMutex.withLock {
            // The configuration is fetched on every call, even when the existing client ends up
            // being reused.
            val namConfiguration = namConfigurationProvider.getNamConfiguration(appId)

            // The check uses equals, so any change to a field of the configuration triggers a full
            // rebuild.
            if (!::apolloClient.isInitialized || namConfiguration != currentNamConfiguration) {
                currentNamConfiguration = namConfiguration
                val clientBuilder = ApolloClient.Builder()
                    // server URL and request headers
                    .serverUrl(namConfiguration.baseUrl)
                    .httpHeaders(namConfiguration.headers.map { header -> HttpHeader(header.first.toString(), header.second.toString()) })

                if (namConfiguration.cacheEnabled) {
                    // Every client this class builds uses the same fixed folder under the app's
                    // files directory.
                    val cacheDir = File(context.applicationContext.filesDir, "apolloCache")
                    clientBuilder.httpCache(cacheDir, namConfiguration.cacheSize)
                    val expireTimeout = namConfiguration.cacheExpireTimeInMilliSeconds.toString()
                    // The expiry time is sent in milliseconds as text; for example, 60000 becomes
                    // the header value "60000".
                    clientBuilder.addHttpHeader("X-APOLLO-EXPIRE-TIMEOUT", expireTimeout)
                }
                apolloClient = clientBuilder.build()
            }
            apolloClient
        }
    }
}
