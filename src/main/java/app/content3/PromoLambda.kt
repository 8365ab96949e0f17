package app.content3

import app.content4.ContentType
import app.content4.SortOrder

/**
 * The `PromoLambda` class holds the parameters of a promo content request.
 *
 * @param baseRepository The holder of the content source and the response mapper.
 * @param baseContentOffset The base content offset.
 * @param max The maximum value.
 * @param tags The first collection passed to the request.
 * @param contentType The second collection passed to the request.
 * @param slug The slug identifier.
 * @param order The sort order.
 */
internal class PromoLambda(
    private val baseRepository: ResourceHolder,
    private val baseContentOffset: Int?,
    private val max: Int?,
    private val tags: Collection<String>,
    private val contentType: Collection<String>,
    private val slug: String,
    private val order: SortOrder
) {

    /**
     * Retrieves content of type ContentType.Promo and converts the response with the holder's mapper.
     */
    suspend operator fun invoke() = baseRepository.responseMapper.toContent(
        baseRepository.contentApi.queryContentDefaults(
            ContentType.Promo,
            baseContentOffset,
            max,
            tags,
            contentType,
            null,
            slug,
            false,
            order,
            null
        )
    )
}
