/*
 * Supplies the Retrofit calls for the For You and Trending recommendation types, and the result to
 * return when a type is unsupported.
 */
package com.ixsafen.fenrinex.features.shared.repos

import androidx.annotation.Keep
import com.ixsafen.fenrinex.data_source.BlazeRecommendationsType
import apiresult.UnsupportedResult
import retrofit2.Response

@Keep
internal interface RecommendationsFetchStrategy<T> {
    suspend fun fetchForYou(type: BlazeRecommendationsType.ForYou): Response<T>
    suspend fun fetchTrending(type: BlazeRecommendationsType.Trending): Response<T>
    fun unsupportedError(): UnsupportedResult
}
