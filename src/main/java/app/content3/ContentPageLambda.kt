package app.content3

import app.content4.ContentType

/**
 * ContentPageLambda encapsulates the parameters needed to load a page of photo content.
 *
 * @param repository The holder of the content source and the response mapper.
 * @param pageSize The size of the page to retrieve.
 * @param categories The collection of categories to filter the content by.
 * @param tags The collection of tags to filter the content by.
 * @param language The language of the content.
 * @param slug The slug for the content.
 * @param showHidden Flag passed through to the content request.
 * @param searchParam The search parameter to filter the content by.
 */
internal class ContentPageLambda(
    private val repository: InAppCampaign,
    private val pageSize: Int,
    private val categories: Collection<String>,
    private val tags: Collection<String>,
    private val language: String,
    private val slug: String,
    private val showHidden: Boolean,
    private val searchParam: String?,
) {
    /**
     * Fetches the first page of photo content and converts the response with the holder's mapper.
     */
    suspend operator fun invoke() = repository.responseMapper.toContent(
        repository.contentApi.queryContentDefaults(
            ContentType.Photo,
            0,
            pageSize,
            categories,
            tags,
            language,
            slug,
            showHidden,
            null,
            searchParam
        )
    )
}
