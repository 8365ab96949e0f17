/*
 * Sends recommendation fetches for moments to the API client, choosing the endpoint by
 * recommendation type and passing that type's query parameters. When api is null, each fetch
 * returns null instead of a response.
 */
package com.ixsafen.fenrinex.features.moments.repos

import androidx.annotation.Keep

import com.ixsafen.fenrinex.data_source.BlazeRecommendationsType
import com.ixsafen.fenrinex.features.moments.models.responses.MomentsResponse
import com.ixsafen.fenrinex.features.shared.repos.RecommendationsFetchStrategy

import errors.SdkError
import errors.SdkErrors

import network.MomentsApiClient

import retrofit2.Response

@Keep
class MomentsRecommendationStrategy(
    private val api: MomentsApiClient?
) : RecommendationsFetchStrategy<MomentsResponse> {

    override suspend fun fetchForYou(
        type: BlazeRecommendationsType.ForYou
    ): Response<MomentsResponse>? {
        // For You sends both the any-label filter and the promoted labels.
        return api?.getForYouMoments(
            type.anyLabelFilterQueryParam,
            type.promotedLabelsQueryParam
        )
    }

    override suspend fun fetchTrending(
        type: BlazeRecommendationsType.Trending
    ): Response<MomentsResponse>? {
        // Trending sends only the any-label filter and has no promoted labels.
        return api?.getTrendingMoments(
            type.anyLabelFilterQueryParam
        )
    }

    override fun unsupportedError(): SdkError {
        return SdkErrors.unsupportedRecommendation
    }
}
