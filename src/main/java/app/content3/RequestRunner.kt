package app.content3

import app.content4.ContentType
import app.content4.PageInfoEntity
import app.content4.PaginatedEntity
import app.content4.PhotoEntity
import app.dispatch6.SupportedLocales
import app.dto.mapping.ResponseMapper
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.content2.PhotoMapper
import com.fennovex.officialmotogp.cms_data.response.ContentDto
import com.fennovex.officialmotogp.cms_data.response.ContentResponse
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json

/**
 * The photo repository: photos of the content server, mapped by [dtoMapper]. A request that fails
 * gives a [Failure]. (RequestRunner.java is the decompiled holder of this class, which kept only its
 * fields and the bridge of one call's default arguments.)
 */
class RequestRunner(
    val contentApi: ContentApi,
    val dtoMapper: PhotoMapper,
) {
    private val json = Json { ignoreUnknownKeys = true }

    /** Photos with all of [tags] about any of the things that [query] names (see ContentApi). */
    suspend fun searchPhotos(limit: Int, tags: List<String>, queryId: String, query: String, detailed: Boolean): Result<PaginatedEntity> =
        request {
            toPage(contentApi.queryContent(ContentType.Photo, language(queryId), 0, limit, tags, query, detailed = detailed))
        }

    /** The photos among [ids] that have all of [tags], at most [limit] of them. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getPhotosByIds(ids: List<Long>, tags: List<String>, limit: Int, detailed: Boolean): Result<List<PhotoEntity>> =
        request {
            val page = contentApi.queryContent(ContentType.Photo, SupportedLocales.defaultLanguage, 0, limit, tags, contentIds = ids, detailed = detailed)
            toPage(page).data as List<PhotoEntity>
        }

    /** One page (counted from 1) of the photos with [tags] about [references]. */
    suspend fun getPhotoPage(
        page: Int,
        tags: List<String>,
        references: List<String>,
        language: String,
        slug: String?,
        detailed: Boolean,
        search: String?,
    ): Result<PaginatedEntity> = request {
        toPage(contentApi.queryContent(ContentType.Photo, language, page - 1, PAGE_SIZE, tags, references.joinToString("%20or%20"), detailed = detailed))
    }

    private fun language(queryId: String) = queryId.ifEmpty { SupportedLocales.defaultLanguage }

    private fun toPage(response: ContentResponse): PaginatedEntity = PaginatedEntity(
        response.content.orEmpty().map { dtoMapper.toPhotoContent(json.decodeFromJsonElement(ContentDto.serializer(), it)) },
        response.pageInfo?.let { ResponseMapper.toPageInfo(it) } ?: PageInfoEntity(0, 0, 0, 0),
    )

    private suspend fun <T> request(block: suspend () -> T): Result<T> = try {
        Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(ModeHolder.fifthMode)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
