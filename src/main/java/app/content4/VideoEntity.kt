/*
 * Holds one video content item as an immutable data class extending ContentEntity. It passes the
 * shared text, date, tag, reference and related fields to that constructor. It adds view count,
 * duration, media id, platform, share URL and restriction fields.
 */
package app.content4

import app.dates.RelativeTime
import kotlinx.datetime.LocalDateTime

/**
 * Only sponsorLogoUrl and parentPlaylistId have defaults, both null, so every other argument must
 * be given when constructing one.
 */
data class VideoEntity(
    override val id: Long,
    override val title: String,
    val subtitle: String,
    val description: String,

    override val imageUrl: String?,
    val imageSize: ImageSizeEntity?,

    val date: LocalDateTime,
    override val elapsedTime: RelativeTime,
    override val tags: List<TagEntity>,
    val language: String,
    override val references: List<ReferenceEntity>,
    val metadata: Map<String, String>,
    override val related: List<RelatedEntity>,
    val titleUrlSegment: String,

    val views: Int,
    val duration: Long,
    val durationFormatted: String,

    val mediaId: String,
    val platform: String,
    val shareVideoUrl: String,
    val videoRestrictionType: VideoRestriction,
    override val sponsorLogoUrl: String? = null,
    val parentPlaylistId: Long? = null
) : ContentEntity(
    title = title,
    subtitle = subtitle,
    description = description,
    date = date,
    elapsedTime = elapsedTime,
    tags = tags,
    language = language,
    references = references,
    metadata = metadata,
    related = related,
    titleUrlSegment = titleUrlSegment
) {
    /**
     * The empty companion gives extension functions a VideoEntity.Companion receiver, so they can
     * be called as VideoEntity.name().
     */
    companion object
}
