package com.fennovex.officialmotogp.race_centre_domain.usecase

import app.content2.ContentMapper
import app.content3.ContentApi
import app.content4.ContentType
import app.dispatch6.SupportedLocales
import com.fennovex.officialmotogp.cms_data.response.ContentDto
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.playlist_domain.usecase.loadCollection
import kotlinx.serialization.json.Json

/**
 * The event's news for the fans at the circuit: a page of the content server's articles about the
 * event (those that reference it). An answer that cannot be had or read is a network error.
 */
class GetDorroLinNewsUseCase internal constructor(
    private val contentApi: ContentApi,
    private val articleMapper: ContentMapper,
) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend operator fun invoke(eventId: String, pageNumber: Int, pageSize: Int): Result<CmsCollection> = loadCollection {
        val response = contentApi.queryContent(ContentType.Article, SupportedLocales.current(), pageNumber, pageSize, references = "MOTOGP_EVENT:$eventId")
        val items = response.content.orEmpty().map { articleMapper.toArticle(json.decodeFromJsonElement(ContentDto.serializer(), it)) }
        val info = response.pageInfo
        CmsCollection(items, info?.page ?: pageNumber, info?.pageSize ?: pageSize, info?.numPages ?: 1, info?.numEntries ?: items.size)
    }
}
