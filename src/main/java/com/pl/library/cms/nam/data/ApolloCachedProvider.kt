package com.pl.library.cms.nam.data

import android.content.Context
import com.pl.library.cms.nam.domain.entity.NamConfiguration
import com.pl.library.cms.nam.domain.entity.NamConfigurationProvider
import coroutine.a_2
import java.io.File
import jc.o
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pc.g_2
import pc.h_2
import svg.y1_2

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
     * The configuration the current client was built from, compared with equals to decide on a
     * rebuild.
     */
    private var currentNamConfiguration: NamConfiguration? = null
    private lateinit var apolloClient: a_2
    private val clientMutex = Mutex()

    override suspend fun getApolloClient(appId: String): a_2 {
        // The lock covers fetch, compare and build, so concurrent callers never build two clients
        // at once.
        return clientMutex.withLock {
            val namConfiguration = namConfigurationProvider.getNamConfiguration(appId)

            // The configuration is refetched on every call. The client is rebuilt only on first
            // use or when the configuration is unequal to the stored one, so a different appId
            // alone forces nothing.
            if (!::apolloClient.isInitialized || namConfiguration != currentNamConfiguration) {
                currentNamConfiguration = namConfiguration
                val clientBuilder = y1_2(6)
                // server URL and request headers
                clientBuilder.f = namConfiguration.baseUrl
                clientBuilder.F = namConfiguration.headers.map { header -> kc.d_2(header.first, header.second) }

                if (namConfiguration.cacheEnabled) {
                    // One directory under filesDir, reused by every configuration that has caching
                    // on.
                    val cacheDir = File(context.applicationContext.filesDir, "apolloCache")
                    val httpCache = pc.c_2(cacheDir, namConfiguration.cacheSize)
                    // shared by both cache interceptors below
                    val cacheKeys = LinkedHashMap<String, String>()
                    val interceptors = clientBuilder.d as ArrayList<Any>
                    interceptors.add(pc.e_2(cacheKeys))
                    interceptors.add(httpCache)
                    (clientBuilder.c as ArrayList<Any>).add(g_2(cacheKeys, httpCache))
                    clientBuilder.e = (clientBuilder.e as o).a(h_2())
                    val expireTimeout = namConfiguration.cacheExpireTimeInMilliSeconds.toString()
                    // Appended after the configured headers, which are kept. For example, an
                    // expiry of 60000 sends the value "60000".
                    clientBuilder.F = (clientBuilder.F as ArrayList<kc.d_2>? ?: emptyList()) +
                        kc.d_2("X-APOLLO-EXPIRE-TIMEOUT", expireTimeout)
                }
                apolloClient = clientBuilder.s()
            }
            apolloClient
        }
    }
}
