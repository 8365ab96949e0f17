package com.fennovex.officialmotogp.home_domain.usecase

import app.content2.ContentMapper
import app.content3.ContentApi
import app.content4.ContentType
import app.dispatch6.SupportedLocales
import com.fennovex.officialmotogp.cms_data.response.ContentDto
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json

/**
 * The news about the signed-in user's favourite riders, from the content server (articles whose
 * references name any of the riders). A user with no favourite rider has an empty list, asked of
 * no server; an answer that cannot be had or read is a network error.
 */
class FavouriteRidersContentUseCase internal constructor(
    private val userUseCase: UserUseCase,
    private val contentApi: ContentApi,
    private val articleMapper: ContentMapper,
) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getFavouriteRiders(page: Int = 0, pageSize: Int): Result<CmsCollection> = try {
        val riders = (userUseCase.getUser() as? User.Logged)?.info?.favouriteRiders.orEmpty()
        if (riders.isEmpty()) {
            Result.Success(CmsCollection(emptyList(), page, pageSize, 0, 0))
        } else {
            val references = riders.sortedBy { it.priority }.joinToString("%20or%20") { "MOTOGP_RIDER:${it.id}" }
            val response = contentApi.queryContent(ContentType.Article, SupportedLocales.current(), page, pageSize, references = references)
            val items = response.content.orEmpty().map { articleMapper.toArticle(json.decodeFromJsonElement(ContentDto.serializer(), it)) }
            val info = response.pageInfo
            Result.Success(CmsCollection(items, info?.page ?: page, info?.pageSize ?: pageSize, info?.numPages ?: 1, info?.numEntries ?: items.size))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(ErrorType.Network)
    }
}
