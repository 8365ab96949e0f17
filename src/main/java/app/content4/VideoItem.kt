/*
 * Adapts a VideoEntity to ContentItem by reading properties from the wrapped entity on each
 * access, except description, which is always null; equality and hashing depend only on the
 * entity.
 */
package app.content4

import app.dates.RelativeTime

/**
 * Video display item
 */
class VideoItem(
    val entity: VideoEntity,
) : ContentItem {
    override val id: String
        get() = entity.getCategory()
    override val title: String
        get() = entity.title
    override val description: String?
        get() = null
    override val url: String?
        get() = entity.imageUrl
    override val image: RelativeTime
        get() = entity.elapsedTime
    override val slug: String?
        get() = entity.sponsorLogoUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoItem) return false
        // Delegates to the entity's own equals, which hashCode mirrors by deriving its value from
        // the entity's hash.
        return entity == other.entity
    }

    // The extras part is always null and adds nothing to the hash.
    override fun hashCode(): Int = entity.hashCode() * 31

    override fun toString(): String = "Video(entity=$entity, extras=null)"
}
