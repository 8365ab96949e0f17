/*
 * Fetches live-blog (selritia) entries and video player data over HTTP, building a Ktor client
 * from HttpClientFactory on every call and full request URLs from UrlProvider. The blog methods
 * add a no-cache header and decode the body directly, catching nothing, so any failure reaches the
 * caller. The two player-data methods turn any response into an ApiResult: statuses listed in
 * ErrorCode become Failure, and everything else becomes ApiSuccess. No state is kept between calls
 * besides the two injected providers.
 */
package app.storage2

import com.fennovex.officialmotogp.live_blog_data.reponse.EntryDto
import com.fennovex.officialmotogp.live_blog_data.reponse.SelriTiaDataDto
import com.fennovex.officialmotogp.live_blog_data.reponse.SelriTiaIdDto
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.video_player_data.response.LiveVideoUrlResponse
import com.fennovex.officialmotogp.video_player_data.response.VideoPlayerResponse
import app.interop.CommonUtils
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.http.HttpHeaders
import app.selritia.domain.SortOrder
import app.network2.HttpClientFactory
import app.network2.UrlProvider
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.ErrorCode
import app.result.Failure
import app.media.parseErrorResponse

class MotoGpRemoteService(
    private val urlProvider: UrlProvider,
    private val httpClientProvider: HttpClientFactory
) {

    /**
     * Marks blog requests no-cache, so a cache must revalidate with the server before reusing a
     * stored response, and repeated polls see new entries.
     */
    private fun HttpRequestBuilder.addNoCacheHeader() {
        headers[HttpHeaders.CacheControl] = "no-cache"
    }

    /**
     * Fetches the opening page of a blog, with at most logFetchSize entries ordered by
     * sortOrder.direction, for example maxResults=20 when logFetchSize is 20.
     */
    suspend fun getSelriTiaData(
        blogType: String,
        blogId: String,
        logFetchSize: Int,
        sortOrder: SortOrder,
    ): SelriTiaDataDto {
        val baseUrl = urlProvider.getApiBaseUrl()
        // The client gets the base URL, but the request below still passes an absolute URL built
        // from a second getApiBaseUrl call.
        val client = httpClientProvider.createClient(true, baseUrl)
        val requestUrl =
            "${urlProvider.getApiBaseUrl()}/selritia/motogp/$blogType/$blogId?" +
                    "format=markdown&" +
                    "direction=${sortOrder.direction}&" +
                    "maxResults=$logFetchSize&" +
                    "content-type=application-json"
        return client.get(requestUrl) {
            addNoCacheHeader()
        }.body<SelriTiaDataDto>()
    }

    /**
     * Resolves a blog id from a reference id with a single page of limit=100 at offset 0, so later
     * matches are not fetched.
     */
    suspend fun getSelriTiaId(referenceId: String, trackCode: String): SelriTiaIdDto {
        val baseUrl = urlProvider.getApiBaseUrl()
        val client = httpClientProvider.createClient(true, baseUrl)
        val requestUrl =
            "${urlProvider.getApiBaseUrl()}/selritia/motogp/$trackCode/?limit=100&offset=0&references=$referenceId&content-type=application-json"
        return client.get(requestUrl) {
            addNoCacheHeader()
        }.body<SelriTiaIdDto>()
    }

    suspend fun getLiveVideoPlayerData(userStatus: User): ApiResult<VideoPlayerResponse> {
        // If the call throws ResponseException, the response it carries is used instead, so both
        // error and normal responses reach the status check below.
        val response = try {
            val baseUrl = urlProvider.getApiVersionUrl("1")
            val client = httpClientProvider.createClient(false, baseUrl)
            val requestUrl =
                "${urlProvider.getApiVersionUrl("1")}video-gateway/live/v2/mgp/prod/player-data"
            val httpStatement = client.prepareGet(requestUrl) {
                // Without an access token (signed out) no Authorization header is sent.
                userStatus.accessToken?.let { bearerAuth(it) }
                CommonUtils.addReferrerHeader(
                    this,
                    "video-gateway/live/v2/mgp/prod/player-data"
                )
            }
            httpStatement.execute()
        } catch (ex: ResponseException) {
            ex.response
        }
        // If an ErrorCode entry's statusCode equals response.status.value, the body is parsed as
        // an error. A parsed errorType missing from the entries throws UnknownError. A status that
        // no entry lists, even a non-2xx one, goes on to be decoded as VideoPlayerResponse.
        val errorCodes = ErrorCode.entries.toTypedArray()
        // A known error status is parsed; only error types listed in ErrorCode are accepted
        return if (errorCodes.any { it.statusCode == response.status.value }) {
            val error = parseErrorResponse(response)
            if (errorCodes.any { it.errorType == error.errorType }) {
                Failure(error)
            } else {
                throw UnknownError()
            }
        } else {
            ApiSuccess(response.body<VideoPlayerResponse>())
        }
    }

    /**
     * Requests the live stream URL from the manifest address itself, with no try/catch, so any
     * failure is thrown to the caller.
     */
    suspend fun getLiveVideoUrl(manifestUrl: String, userStatus: User): LiveVideoUrlResponse {
        val client = httpClientProvider.createClient(false, manifestUrl)
        return client.get(manifestUrl) {
            userStatus.accessToken?.let { bearerAuth(it) }
            // The content-type parameter is added before addReferrerHeader reads url.parameters,
            // so that parameter is included in what the referrer helper receives.
            parameter("content-type", "application-json")
            CommonUtils.addReferrerHeader(this, parameters = url.parameters)
        }.body<LiveVideoUrlResponse>()
    }

    /**
     * Fetches up to fetchSize entries on the below side of logId, using the same query options as
     * getSelriTiaData.
     */
    suspend fun getBelowEntries(
        blogType: String,
        blogId: String,
        logId: Int,
        fetchSize: Int,
        sortOrder: SortOrder
    ): List<EntryDto> {

        val baseUrl = urlProvider.getApiBaseUrl()
        val client = httpClientProvider.createClient(true, baseUrl)
        val direction =
            sortOrder.direction
        // Builds the URL as
        // base/selritia/motogp/{blogType}/{blogId}/below/{logId}?format=markdown&direction=…&maxResults=…&content-type=application-json.
        val url = buildString {
            append(urlProvider.getApiBaseUrl())
            append("/selritia/motogp/")
            append(blogType)
            append("/")
            append(blogId)
            append("/below/")
            append(logId)
            append("?format=markdown&direction=")
            append(direction)
            append("&maxResults=")
            append(fetchSize)
            append("&content-type=application-json")
        }
        return client.get(url){
            addNoCacheHeader()
        }.body<List<EntryDto>>()
    }

    /**
     * Mirrors getBelowEntries on the above side of logId. This path ends in "/" before the query
     * string.
     */
    suspend fun getAboveEntries(
        blogType: String,
        blogId: String,
        logId: Int,
        fetchSize: Int,
        sortOrder: SortOrder
    ): List<EntryDto> {
        val baseUrl = urlProvider.getApiBaseUrl()
        val client = httpClientProvider.createClient(true, baseUrl)
        val direction =
            sortOrder.direction
        val url = buildString {
            append(urlProvider.getApiBaseUrl())
            append("/selritia/motogp/")
            append(blogType)
            append("/")
            append(blogId)
            append("/above/")
            append(logId)
            append("/?format=markdown&direction=")
            append(direction)
            append("&maxResults=")
            append(fetchSize)
            append("&content-type=application-json")
        }
        return client.get(url){
            addNoCacheHeader()
        }.body<List<EntryDto>>()
    }

    /**
     * Fetches player data for one video with protocol=hls. A null accessToken sends no
     * Authorization header.
     */
    suspend fun getVideoPlayerData(accessToken: String?, videoId: String): ApiResult<VideoPlayerResponse> {
        val response = try {
            val baseUrl = urlProvider.getApiVersionUrl("1")
            val client = httpClientProvider.createClient(false, baseUrl)
            val requestUrl =
                "${urlProvider.getApiVersionUrl("1")}video-gateway/video/$videoId/player-data"
            val httpStatement = client.prepareGet(requestUrl) {
                // Added before addReferrerHeader so that url.parameters, passed to it below,
                // already contains protocol.
                parameter("protocol", "hls")
                accessToken?.let { bearerAuth(it) }
                CommonUtils.addReferrerHeader(
                    this,
                    "video-gateway/video/$videoId/player-data",
                    url.parameters
                )
            }
            httpStatement.execute()
        } catch (ex: ResponseException) {
            ex.response
        }
        // Uses the same mapping as getLiveVideoPlayerData: listed statuses give Failure or throw
        // UnknownError, and any other status is decoded as ApiSuccess.
        val errorCodes = ErrorCode.entries.toTypedArray()
        return if (errorCodes.any { it.statusCode == response.status.value }) {
            val error = parseErrorResponse(response)
            if (errorCodes.any { it.errorType == error.errorType }) {
                Failure(error)
            } else {
                throw UnknownError()
            }
        } else ApiSuccess(response.body<VideoPlayerResponse>())
    }
}
