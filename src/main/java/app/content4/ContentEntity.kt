package app.content4

import app.dates.RelativeTime
import kotlinx.datetime.LocalDateTime

/**
 * Base class for content entities (article, video, etc.)
 */
abstract class ContentEntity(
    title: String,
    subtitle: String,
    description: String,
    date: LocalDateTime,
    elapsedTime: RelativeTime,
    open val tags: List<TagEntity>,
    language: String,
    open val references: List<*>,
    metadata: Map<*, *>,
    open val related: List<*>,
    titleUrlSegment: String,
) {
    abstract val id: Long
    abstract val title: String
    abstract val imageUrl: String?
    abstract val elapsedTime: RelativeTime
    abstract val sponsorLogoUrl: String?

    // Returns the first tag that starts with "category:" without that prefix, or an empty string.
    fun getCategory(): String {
        // First match wins: with tags "news", "category:golf" and "category:tennis", the result is
        // "golf".
        val categoryTag = tags.firstOrNull { it.label.startsWith("category:") }
        // Only one leading prefix is removed, so "category:category:x" gives "category:x".
        return categoryTag?.label?.removePrefix("category:") ?: ""
    }
}
