/*
 * Keeps one Apollo client and rebuilds it only when the configuration fetched for the app id no
 * longer equals the one it was built from. This class has no HTTP cache or expiry header, unlike
 * ApolloCachedProvider.
 */
package com.pl.library.cms.nam.data

import com.pl.library.cms.nam.domain.entity.NamConfiguration
import com.pl.library.cms.nam.domain.entity.NamConfigurationProvider
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ApolloProviderImpl(
    private var namConfigurationProvider: NamConfigurationProvider,
) : ApolloProvider {

    private lateinit var apolloClient: ApolloClient
    private var currentNamConfiguration: NamConfiguration? = null
    /**
     * Runs the fetch, compare and rebuild as one step, so concurrent callers share a single build.
     */
    private val clientMutex = Mutex()

    override suspend fun getApolloClient(
        appId: String
    ): ApolloClient {
        return clientMutex.withLock {
            // A configuration is fetched on every call, including calls that return the existing
            // client.
            val namConfiguration = namConfigurationProvider.getNamConfiguration(appId)
            // The first call always builds a client, and later calls rebuild it only on an unequal
            // configuration.
            if (!this::apolloClient.isInitialized || namConfiguration != currentNamConfiguration) {
                currentNamConfiguration = namConfiguration
                apolloClient = ApolloClient.Builder()
                    // server URL and request headers
                    .serverUrl(namConfiguration.baseUrl)
                    .httpHeaders(namConfiguration.headers.map { header -> HttpHeader(header.first.toString(), header.second.toString()) })
                    .build()
            }
            apolloClient
        }
    }
}
