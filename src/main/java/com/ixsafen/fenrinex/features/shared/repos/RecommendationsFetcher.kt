/*
 * Runs one recommendations fetch: the current app's configuration decides whether the For You or
 * Trending type is allowed; an allowed type calls the strategy through ApiCalls.safeApiCall, and a
 * disallowed one returns the strategy's unsupported error.
 */
package com.ixsafen.fenrinex.features.shared.repos

import androidx.annotation.Keep
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeRecommendationsType
import apiresult.ApiResult
import apicalls.ApiCalls
import appconfig.ConfigHolder

@Keep
internal object RecommendationsFetcher {

    suspend fun <T> execute(
        dataSource: BlazeDataSourceType.Recommendations,
        strategy: RecommendationsFetchStrategy<T>,
    ): ApiResult {
        // Without recommendation configurations nothing is supported.
        val config = ConfigHolder.currentApp?.recommendationsConfigurations
            ?: return strategy.unsupportedError()
        val type = dataSource.type
        val result = when (type) {
            is BlazeRecommendationsType.ForYou -> if (!config.isSupportForYou) {
                strategy.unsupportedError()
            } else {
                ApiCalls.safeApiCall { strategy.fetchForYou(type) }
            }
            is BlazeRecommendationsType.Trending -> if (!config.isSupportTrending) {
                strategy.unsupportedError()
            } else {
                ApiCalls.safeApiCall { strategy.fetchTrending(type) }
            }
        }
        // A null from safeApiCall also falls back to the unsupported error, so callers always get
        // a result.
        return result ?: strategy.unsupportedError()
    }
}
