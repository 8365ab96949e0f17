package com.fennovex.officialmotogp.video_player_domain.usecase

import app.content4.VideoEntity
import app.media2.VideoContentLoader
import app.network2.HttpClientFactory
import app.network2.UrlProvider
import app.orientation.mode.Failure
import app.orientation.mode.Success
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_common_data.request.Identities
import com.fennovex.officialmotogp.video_common_data.request.Interaction
import com.fennovex.officialmotogp.video_common_data.request.PersonaliseVideosBodyDTO
import com.fennovex.officialmotogp.video_common_data.request.Source
import com.fennovex.officialmotogp.video_common_data.request.UserAttributes
import com.fennovex.officialmotogp.video_common_data.request.UserData
import com.fennovex.officialmotogp.video_common_data.response.PersonaliseVideosResponseDTO
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.util.Locale

/**
 * The videos that the personalisation service recommends to the user on [applicationSource]'s
 * screen (the graph's MultiHandler(MutableValueStore(userAnalyticsTracker, createAuthUseCase()), ...)):
 * the service's campaigns ("Mobile - getCampaigns", at UrlProvider.getMelvalorUrl()) name the items,
 * whose videos come from the content server, in the service's order.
 */
class PersonalisedRelatedVideosUseCase(
    private val urlProvider: UrlProvider,
    private val httpClientFactory: HttpClientFactory,
    private val userUseCase: UserUseCase,
    private val videoContentLoader: VideoContentLoader,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(applicationSource: String): Result<List<VideoEntity>> {
        val ids = runCatching { campaignItemIds(applicationSource) }.getOrElse { return Result.Failure(ErrorType.Network) }
        // No recommendation: an empty id list would ask the content server for every video.
        if (ids.isEmpty()) return Result.Success(emptyList())
        return when (val page = videoContentLoader.loadVideoPage(pageSize = ids.size, ids = ids)) {
            is Success -> {
                val videos = page.value.data as List<VideoEntity>
                Result.Success(ids.mapNotNull { id -> videos.firstOrNull { it.id.toString() == id } })
            }
            is Failure -> Result.Failure(ErrorType.Network)
        }
    }

    private suspend fun campaignItemIds(applicationSource: String): List<String> {
        val url = urlProvider.getMelvalorUrl()
        val body = PersonaliseVideosBodyDTO(
            Interaction("Mobile - getCampaigns"),
            Source(applicationSource, Locale.getDefault().toString()),
            userData(userUseCase.getUser()),
        )
        val response: PersonaliseVideosResponseDTO = httpClientFactory.createClient(noCache = true, referrer = url).post(url) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
        return response.campaignResponses.orEmpty().mapNotNull { it.data?.id }.distinct()
    }

    /** A signed-in user is named by id and email; anyone else is asked for anonymously. */
    private fun userData(user: User): UserData {
        val attributes = UserAttributes(Locale.getDefault().language)
        return if (user is User.Logged) UserData(Identities(user.id, user.email), attributes = attributes) else UserData(attributes = attributes)
    }
}
