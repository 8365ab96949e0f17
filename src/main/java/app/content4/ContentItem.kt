package app.content4

import app.dates.RelativeTime

/**
 * Read-only view of a content entry: image, link, id, slug and text fields. The image is the
 * entry's elapsed time (the cards show it over the picture).
 */
interface ContentItem {
    val image: RelativeTime

    val url: String?

    val id: String

    val description: String?

    val slug: String?

    val title: String
}
