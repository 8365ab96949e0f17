/*
 * Immutable record for a playlist: the common content fields plus an optional cover entity, one
 * page of its items, an entry count and an optional parent playlist id.
 */
package app.content4

import app.dates.RelativeTime
import kotlinx.datetime.LocalDateTime

/**
 * Shared fields reach ContentEntity's constructor in the same order PhotoEntity uses; id, title,
 * imageUrl, tags and similar override its members.
 */
data class PlaylistEntity(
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
    val titleUrlSegment: String,
    val cover: ContentEntity?,
    val items: PaginatedEntity,
    val entries: Int,
    val parentPlaylistId: Long?,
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
) {}
