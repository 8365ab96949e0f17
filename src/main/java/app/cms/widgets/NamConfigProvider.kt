package app.cms.widgets

import app.network2.UrlProvider
import com.pl.library.cms.nam.domain.entity.NamConfiguration
import com.pl.library.cms.nam.domain.entity.NamConfigurationProvider

/**
 * [NamConfigProvider] provides the NAM configuration for the current environment.
 * It implements the [NamConfigurationProvider] interface.
 *
 * @property urlProvider The [UrlProvider] is used to read the current environment
 * and the base URL sent as the request origin.
 */
class NamConfigProvider(private val urlProvider: UrlProvider) : NamConfigurationProvider {
    /**
     * Returns the NAM configuration for the current environment.
     *
     * @param appId The unique ID of the app.
     * @return [NamConfiguration] object containing the GraphQL endpoint and the origin header.
     */
    override fun getNamConfiguration(appId: String): NamConfiguration {
        // Environments in declaration order: development, test, production.
        val graphQlUrl = when (urlProvider.environment.ordinal) {
            0 -> urlProvider.local("https://api.dev.service.example/graphql")
            1 -> "https://api.test.service.example/graphql"
            2 -> "https://api.service.example/graphql"
            else -> throw NoWhenBranchMatchedException()
        }
        // Every request sends the base URL as its Origin header.
        return NamConfiguration(
            baseUrl = graphQlUrl,
            headers = listOf(Pair("Origin", urlProvider.getBaseUrl())),
        )
    }
}
