package app.content4

import app.dates.RelativeTime
import kotlinx.datetime.LocalDateTime

/**
 * Bio entity
 */
data class BioEntity(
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
    override val references: List<RelatedEntity>,
    val metadata: Map<String, String>,
    override val related: List<RelatedEntity>,
    val titleUrlSegment: String,
    val knownName: String,
    val foreName: String,
    val surName: String,
    val dayOfBirth: LocalDateTime,
    val dayOfDeath: LocalDateTime?,
    val nationality: String,
    val city: String,
    val sport: String,
    val careerStartDate: LocalDateTime,
    val careerEndDate: LocalDateTime?,
    val bioContent: String,
    val bioFor: RelatedEntity,
    val bioImage: String?,
    val parentPlaylistId: Long?,
    override val sponsorLogoUrl: String?,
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
    titleUrlSegment = titleUrlSegment,
)
