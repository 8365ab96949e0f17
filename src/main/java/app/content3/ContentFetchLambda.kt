package app.content3

import app.content4.DetailLevel
import app.content4.SortOrder

/**
 * Fetches a page of content through the repository's content source and maps the response.
 */
internal class ContentFetchLambda(
    private val repository: ConfigHolder,
    private val pageNumber: Int,
    private val pageSize: Int,
    private val categories: Collection<String>,
    private val tags: Collection<String>,
    private val language: String,
    private val slug: String,
    private val filters: List<String>?,
) {

    /**
     * Requests standard-detail content in descending order and converts the response.
     */
    suspend operator fun invoke() = repository.cache.fetchContentResponse(
        pageNumber, pageSize, categories, tags, DetailLevel.Standard, language, slug, filters, SortOrder.DESCENDING
    ).run { repository.settings.toContent(this) }
}
