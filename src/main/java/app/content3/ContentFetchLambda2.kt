/*
 * Builds one video content query from paging, id, type, key, language, refresh and sort arguments
 * fixed at construction. invoke forwards them unchanged to owner.client.queryContent, then
 * converts the raw response with owner.mapper.toContent.
 */
package app.content3

import app.content4.ContentType
import app.content4.SortOrder

/**
 * All arguments are read-only, so every call to invoke sends the same query.
 */
class ContentFetchLambda2(
    private val owner: CollectorScope,
    private val pageNumber: Int,
    private val pageSize: Int,
    private val ids: Collection<Long?>,
    private val types: Collection<String>,
    private val key: String,
    private val language: String,
    private val forceRefresh: Boolean,
    private val sortOrder: SortOrder
) {
    /**
     * Always queries ContentType.Video, whatever `types` holds, and passes the raw response
     * through owner.mapper.toContent.
     */
    suspend fun invoke() =
        owner.mapper.toContent(
            owner.client.queryContent(
                ContentType.Video,
                pageNumber,
                pageSize,
                ids,
                types,
                key,
                language,
                forceRefresh,
                sortOrder
            )
        )
}
