package app.content3

import app.content4.ContentType
import app.interop.addReferrerHeader
import app.network2.HttpClientFactory
import app.network2.UrlProvider
import app.content4.SortOrder
import com.fennovex.officialmotogp.cms_data.response.ContentDto
import com.fennovex.officialmotogp.cms_data.response.ContentResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * The content server (news, videos, photos, playlists, promos): each call asks for one page of one
 * type of content in one language, <content url>/<TYPE>/<language>.
 */
class ContentApi(
    private val urlProvider: UrlProvider,
    private val httpClientProvider: HttpClientFactory,
) {
    /**
     * [tagNames] keep the content that has every one of them; [references] is an expression over the
     * things the content is about, such as "MOTOGP_RIDER:a%20or%20MOTOGP_RIDER:b" (already encoded
     * for the address); [contentIds] keep only those items; [detailed] asks for the items' full data.
     */
    suspend fun queryContent(
        type: ContentType,
        language: String,
        page: Int,
        pageSize: Int,
        tagNames: Collection<String> = emptyList(),
        references: String? = null,
        contentIds: Collection<Long> = emptyList(),
        detailed: Boolean = false,
        order: SortOrder? = null,
    ): ContentResponse {
        val base = urlProvider.getContentUrl()
        val path = "${type.value}/$language"
        val client = httpClientProvider.createClient(false, base)
        return client.get("$base/$path") {
            parameter("page", page)
            parameter("pageSize", pageSize)
            if (tagNames.isNotEmpty()) parameter("tagNames", tagNames.joinToString(","))
            if (!references.isNullOrEmpty()) url.encodedParameters.append("references", references)
            if (contentIds.isNotEmpty()) parameter("contentIds", contentIds.joinToString(","))
            if (detailed) parameter("detail", "DETAILED")
            if (order != null) parameter("sort", order.value)
            addReferrerHeader(path, url.parameters.build())
        }.body()
    }

    /**
     * One item of [type] by its [id], <content url>/<TYPE>/<language>/<id>; a playlist comes with
     * the page of its items that [page] and [pageSize] name.
     */
    suspend fun getContent(
        type: ContentType,
        id: Long,
        language: String,
        detailed: Boolean,
        page: Int? = null,
        pageSize: Int? = null,
    ): ContentDto {
        val base = urlProvider.getContentUrl()
        val path = "${type.value}/$language/$id"
        val client = httpClientProvider.createClient(false, base)
        return client.get("$base/$path") {
            if (page != null) parameter("page", page)
            if (pageSize != null) parameter("pageSize", pageSize)
            if (detailed) parameter("detail", "DETAILED")
            addReferrerHeader(path, url.parameters.build())
        }.body()
    }
}
