/*
 * Declares the content service's HTTP calls as Retrofit suspend functions, which callers such as
 * the search view model reach through ServiceFactory.sessionStore inside SafeApiCall. Each call
 * returns Retrofit's Response, so a non-2xx answer comes back as a value carrying its status
 * instead of an exception, while network failures still throw. For each content kind, the by-label
 * and by-ids calls share one path and differ only in their query parameters.
 */
package session

import com.ixsafen.fenrinex.app_configurations.models.AppConfigurationsDto
import com.ixsafen.fenrinex.features.moments.models.responses.MomentsResponse
import com.ixsafen.fenrinex.features.stories.models.responses.StoriesResponse
import com.ixsafen.fenrinex.features.videos.models.responses.VideosResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The SDK's content service (Retrofit): the app configuration and the stories, moments and
 * videos of a data source. A null query value is left out of the request.
 */
internal interface SessionStore {
    @GET("configurations")
    suspend fun getAppConfigurations(): Response<AppConfigurationsDto>

    /**
     * Only labels is required here; the Boolean isLiveFirst goes into the URL as the text true or
     * false.
     */
    @GET("stories")
    suspend fun getStoriesByLabel(
        @Query("maxItems") maxItems: String?,
        @Query("labels") labels: String,
        @Query("labelsPriority") labelsPriority: String?,
        @Query("playerIds") playerIds: String?,
        @Query("teamIds") teamIds: String?,
        @Query("personalizedLabelsFilter") personalizedLabelsFilter: String?,
        @Query("personalizedLabelsPriority") personalizedLabelsPriority: String?,
        @Query("orderType") orderType: String?,
        @Query("isLiveFirst") isLiveFirst: Boolean?,
        @Query("geoLocation") geoLocation: String?,
    ): Response<StoriesResponse>

    /**
     * The pairs in params are appended after the named queries, and ids goes out as one query
     * value, so a list of ids must already be joined into a single string.
     */
    @GET("stories")
    suspend fun getStoriesByIds(
        @Query("orderType") orderType: String?,
        @Query("isLiveFirst") isLiveFirst: Boolean?,
        @Query("ids") ids: String,
        @QueryMap params: Map<String, String>,
    ): Response<StoriesResponse>

    @GET("moments")
    suspend fun getMomentsByLabel(
        @Query("maxItems") maxItems: String?,
        @Query("labels") labels: String,
        @Query("labelsPriority") labelsPriority: String?,
        @Query("orderType") orderType: String?,
        @Query("geoLocation") geoLocation: String?,
    ): Response<MomentsResponse>

    @GET("moments")
    suspend fun getMomentsByIds(
        @Query("orderType") orderType: String?,
        @Query("ids") ids: String,
    ): Response<MomentsResponse>

    /**
     * This call and getTrendingMoments build the same request; only the type value the caller
     * passes tells them apart.
     */
    @GET("moments/recommendations")
    suspend fun getForYouMoments(@Query("type") type: String): Response<MomentsResponse>

    @GET("moments/recommendations")
    suspend fun getTrendingMoments(@Query("type") type: String): Response<MomentsResponse>

    /** The moments that match a search query (the search screen's results; the path is a guess, no file names it). */
    @GET("moments/search")
    suspend fun searchMoments(@Query("query") query: String): Response<MomentsResponse>

    /**
     * The id is URL-encoded into the path, and the Unit body type means the answer's content is
     * not read.
     */
    @PUT("moments/{id}/like")
    suspend fun updateMomentLike(@Path("id") momentId: String, @Query("liked") liked: Boolean): Response<Unit>

    /**
     * Sends geoLocationIds under the same geoLocation query name as the other label calls; the
     * nullable body type lets a successful answer carry no body.
     */
    @GET("videos")
    suspend fun getVideosByLabel(
        @Query("maxItems") maxItems: String?,
        @Query("labels") labels: String,
        @Query("labelsPriority") labelsPriority: String?,
        @Query("orderType") orderType: String?,
        @Query("geoLocation") geoLocationIds: String?,
    ): Response<VideosResponse?>

    @GET("videos")
    suspend fun getVideosByIds(
        @Query("orderType") orderType: String?,
        @Query("ids") ids: String,
    ): Response<VideosResponse?>

    @PUT("videos/{id}/like")
    suspend fun updateVideoLike(@Path("id") videoId: String, @Query("liked") liked: Boolean): Response<VideosResponse?>
}
