/*
 * Builds a playlist entity from a CMS content response, converting each embedded item and the
 * optional cover with the mapper that matches its content type. Articles and videos go through the
 * two ContentMapper instances, and galleries go through PhotoMapper. Promo and bio content go
 * through the two BioPromoMapper instances, and nested playlists recurse into toPlaylist. Items
 * are stamped with the parent playlist's id, and items of unsupported types are dropped. The
 * converted items, the page info and a Playlist built from the mapped related list are wrapped
 * together in a PaginatedEntity.
 */
package app.content2

import app.content4.ContentEntity
import app.content4.ContentType
import app.content4.PaginatedEntity
import app.content4.PlaylistEntity
import app.dates.LocalDateTimeMapper
import app.datetime.toLocalDateTimeOrNow
import app.dispatch6.SupportedLocales
import app.dto.mapping.ResponseMapper
import app.dto.mapping.RelativeTimeMapper
import app.mapper.Mapper
import app.content4.TagEntity
import com.fennovex.officialmotogp.cms_data.response.ContentDto
import com.fennovex.officialmotogp.cms_data.response.PlaylistItemDto
import kotlinx.datetime.LocalDateTime

/**
 * Converts a [ContentDto] to an [PlaylistEntity].
 */
internal class PlaylistMapper(
    categoryMapper: ResponseMapper,
    // Embedded mappers
    private val referenceMapper: ResponseMapper,
    private val relatedMapper: ResponseMapper,
    private val pictureMapper: ResponseMapper,
    tagMapper: ResponseMapper,
    private val articleMapper: ContentMapper,
    private val personMapper: BioPromoMapper,
    private val videoMapper: ContentMapper,
    private val galleryMapper: PhotoMapper,
    private val promoMapper: BioPromoMapper,
    labelMapper: ResponseMapper,
    dateMapper: LocalDateTimeMapper,
    private val elapsedTimeMapper: RelativeTimeMapper,
    authorMapper: ResponseMapper
) : Mapper<ContentDto, PlaylistEntity>() {

    /**
     * Delegates to toPlaylist, which also accepts null and is the entry point for recursion.
     */
    override fun map(from: ContentDto): PlaylistEntity {
        return toPlaylist(from)
    }


    fun toPlaylist(dto: ContentDto?): PlaylistEntity {

        // Validate type
        val type = ResponseMapper.findContentType(dto?.type)
        // Throws IllegalArgumentException for any non-playlist response, so each nested item or
        // cover is validated again by its own call.
        require(type == ContentType.Playlist) { "Invalid playlist content: $dto" }

        val date = LocalDateTime.toLocalDateTimeOrNow(dto?.publishFrom)
        // The id must exist before items are mapped, since each item copies it into
        // parentPlaylistId.
        val id = requireNotNull(dto?.id) { "Content missing id $dto" }
        val title: String = dto?.title.orEmpty()
        val items: List<PlaylistItemDto?>? = dto?.items

        // Null entries and entries without a response are skipped, as are types with no branch
        // below, and a null items list yields an empty list. An item that fails its own mapper's
        // checks, such as a missing id, throws and aborts the whole playlist.
        val content = items
            ?.mapNotNull {

                val itemDto = it?.response
                if (it == null || itemDto == null) return@mapNotNull null

                // The type comes from the wrapper PlaylistItemDto, while the called mapper checks
                // the inner response's own type, so a mismatch between the two throws.
                val itemType: ContentType = ResponseMapper.findContentType(it.type)

                return@mapNotNull when (itemType) {
                    // toArticle and toVideo are called directly rather than through map, so each
                    // injected ContentMapper works here whichever constructor built it.
                    ContentType.Article -> articleMapper.toArticle(itemDto).copy(parentPlaylistId = id)
                    ContentType.Video -> videoMapper.toVideo(itemDto).copy(parentPlaylistId = id)
                    ContentType.Gallery -> galleryMapper.toPhotoContent(itemDto)
                        .copy(parentPlaylistId = id)

                    ContentType.PromoContent -> promoMapper.toPromoContent(itemDto).copy(parentPlaylistId = id)
                    ContentType.BioContent -> personMapper.toBioContent(itemDto).copy(parentPlaylistId = id)

                    // Embedded playlist
                    ContentType.Playlist -> {
                        // The nested playlist is mapped by this same method, so its own items
                        // carry its id while it carries this playlist's id.
                        val embeddedPlaylist = toPlaylist(itemDto)
                        embeddedPlaylist.copy(parentPlaylistId = id)
                    }

                    // Unsupported
                    else -> null
                }
            }
            .orEmpty()

        val coverDto: ContentDto? = dto?.coverItem
        // Null when there is no cover item, which leads to a null cover below.
        val coverType: ContentType? = dto?.coverItem?.let { ResponseMapper.findContentType(it.type)}

        // Unlike the items, the cover is not copied with this playlist's id.
        val cover: ContentEntity? = when (coverType) {
            ContentType.Article -> articleMapper.toArticle(coverDto)
            ContentType.Video -> videoMapper.toVideo(coverDto)
            ContentType.Gallery -> galleryMapper.toPhotoContent(coverDto)
            ContentType.PromoContent -> promoMapper.toPromoContent(coverDto)
            ContentType.BioContent -> personMapper.toBioContent(coverDto)

            // Embedded playlist
            ContentType.Playlist -> toPlaylist(coverDto)

            // Unsupported
            else -> null
        }

        // Mapped once and shared by the Playlist summary and the related field.
        val relatedContent = relatedMapper.mapList(dto?.related)
        val playlist = app.content4.Playlist(id, title, relatedContent)

        // entries counts the raw items list, including null and skipped entries, so it can exceed
        // the mapped content. For example, three items with one unsupported type give entries 3
        // but only two content entities. imageSize uses the lead media's photo size and falls back
        // to the response's own.
        return PlaylistEntity(
            id = id,
            title = title,
            subtitle = dto?.subtitle.orEmpty(),
            description = dto?.description.orEmpty(),
            imageUrl = dto?.leadMedia?.onDemandUrl ?: dto?.imageUrl,
            imageSize = ResponseMapper.toPhotoSize(dto?.leadMedia?.photoSize ?: dto?.photoSize),
            date = date,
            elapsedTime = elapsedTimeMapper.toRelativeTime(date),

            tags = referenceMapper.mapList(dto?.tags) as List<TagEntity>,
            language = dto?.language ?: SupportedLocales.defaultLanguage,
            references = pictureMapper.mapList(dto?.references),
            metadata = ResponseMapper.jsonObjectToMap(dto?.metadata),
            related = relatedContent,
            titleUrlSegment = dto?.titleUrlSegment.orEmpty(),

            cover = cover,
            items = PaginatedEntity(content, ResponseMapper.toPageInfo(dto?.pageInfo), playlist),
            entries = items?.size ?: 0, parentPlaylistId = null, sponsorLogoUrl = null
        )
    }
}
