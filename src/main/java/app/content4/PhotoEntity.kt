/*
 * Immutable record for a single photo, carrying image URL and size, parent playlist id and sponsor
 * logo alongside the common content fields.
 */
package app.content4

import app.dates.RelativeTime
import kotlinx.datetime.LocalDateTime

/**
 * Text, date, elapsed time, tags, language, references, metadata, related and URL segment go to
 * ContentEntity's constructor; id, title, imageUrl and others override its members.
 */
data class PhotoEntity(
    override val id: Long,
    override val title: String,
    val subtitle: String,
    val description: String,
    override val imageUrl: String?,
    val imageSize: ImageSizeEntity?,
    val date: LocalDateTime, //TODO Use Instant here?
    override val elapsedTime: RelativeTime,
    override val tags: List<TagEntity>,
    val language: String,
    override val references: List<*>,
    val metadata: Map<*, *>,
    override val related: List<*>,
    val parentPlaylistId: Long?,
    val titleUrlSegment: String,
    override val sponsorLogoUrl: String?
) : ContentEntity(
    title,
    subtitle,
    description,
    date,
    elapsedTime,
    tags,
    language,
    references,
    metadata,
    related,
    titleUrlSegment
) {
}
