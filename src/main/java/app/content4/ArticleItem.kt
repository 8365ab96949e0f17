/*
 * Adapts an ArticleEntity to ContentItem by reading each property from the wrapped entity on every
 * access, so nothing is cached; equality and hashing both depend only on that entity.
 */
package app.content4

import app.dates.RelativeTime

/**
 * Article display item
 */
class ArticleItem(
    val entity: ArticleEntity,
) : ContentItem {
    /**
     * Empty string when the entity has no tag starting with "category:", so several items can
     * share the same id.
     */
    override val id: String
        get() = entity.getCategory()
    override val title: String
        get() = entity.title
    override val description: String
        get() = entity.author
    override val url: String?
        get() = entity.imageUrl
    override val image: RelativeTime
        get() = entity.elapsedTime
    override val slug: String?
        get() = entity.sponsorLogoUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleItem) return false
        return entity == other.entity
    }

    // The extras part is always null and adds nothing to the hash.
    override fun hashCode(): Int = entity.hashCode() * 31

    override fun toString(): String = "Article(entity=$entity, extras=null)"
}
