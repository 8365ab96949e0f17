/*
 * Holds one promo content item as an immutable data class extending ContentEntity. It passes the
 * shared text, date, tag, reference and related fields to that constructor and adds promo link,
 * link text and parent playlist fields. getPlaylistId reads a playlist id out of the references
 * list.
 */
package app.content4

import app.dates.RelativeTime
import kotlinx.datetime.LocalDateTime

/**
 * Equality, hashCode and copy cover every constructor parameter, including the lists, links and
 * metadata map.
 */
data class PromoEntity(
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

    val promoUrl: String?,
    val linkText: String?,
    val links: Collection<String>,
    val parentPlaylistId: Long?,
    override val sponsorLogoUrl: String?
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
     * Returns the id of the first reference whose type equals ContentType.Playlist.value, or null
     * when none matches; e.g. references typed [other id 5, Playlist id 9] give 9. It does not
     * read parentPlaylistId.
     */
    fun getPlaylistId(): Long? = references.firstOrNull { it.type == ContentType.Playlist.value }?.id

}
