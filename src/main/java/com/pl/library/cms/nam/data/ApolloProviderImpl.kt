package com.pl.library.cms.nam.data

import com.pl.library.cms.nam.domain.entity.NamConfiguration
import com.pl.library.cms.nam.domain.entity.NamConfigurationProvider
import coroutine.a_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import svg.y1_2

/**
 * Same rebuild-on-change rule as ApolloCachedProvider, but with no cache interceptors and no
 * expiry header.
 */
internal class ApolloProviderImpl(
    private var namConfigurationProvider: NamConfigurationProvider,
) : ApolloProvider {

    private lateinit var apolloClient: a_2
    private var currentNamConfiguration: NamConfiguration? = null
    private val clientMutex = Mutex()

    override suspend fun getApolloClient(
        appId: String
    ): a_2 {
        // The lock is held across the suspending fetch, so concurrent calls queue.
        return clientMutex.withLock {
            val namConfiguration = namConfigurationProvider.getNamConfiguration(appId)
            // Returns the same instance until the fetched configuration stops equalling the stored
            // one.
            if (!this::apolloClient.isInitialized || namConfiguration != currentNamConfiguration) {
                currentNamConfiguration = namConfiguration
                val clientBuilder = y1_2(6)
                // server URL and request headers
                clientBuilder.f = namConfiguration.baseUrl
                clientBuilder.F = namConfiguration.headers.map { header -> kc.d_2(header.first, header.second) }
                apolloClient = clientBuilder.s()
            }
            apolloClient
        }
    }
}
