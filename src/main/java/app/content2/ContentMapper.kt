/*
 * Turns a nullable CMS content response into either an article or a video entity, depending on
 * which constructor built the mapper. The article constructor sets kind to 0 and the video
 * constructor sets it to 1, and map dispatches on that value. Both conversions check the
 * response's type first. They then read fields with null-safe access, using empty text for missing
 * strings and the default locale for a missing language. Nested lists go through the injected
 * ResponseMapper instances and are cast to concrete entity list types, and each share URL is built
 * through the resolver cast to UrlProvider.
 */
package app.content2

import app.content4.ArticleEntity
import app.content4.ContentEntity
import app.content4.ContentType
import app.content4.VideoEntity
import app.content4.TagEntity
import app.content4.RelatedEntity
import app.content4.ReferenceEntity
import app.datetime.toLocalDateTimeOrNow
import app.dates.LocalDateTimeMapper
import app.dispatch6.SupportedLocales
import app.dto.mapping.ResponseMapper
import app.dto.mapping.RelativeTimeMapper
import app.network2.UrlProvider
import app.news.PathResolver
import app.mapper.Mapper
import com.fennovex.officialmotogp.cms_data.response.ContentDto
import kotlinx.datetime.LocalDateTime

/**
 * Converts a [ContentDto] to a [ContentEntity] for one of the given subtypes:
 *  - [ArticleEntity]
 *  - [VideoEntity]
 *
 * The subtype is chosen by the constructor used.
 */
internal class ContentMapper : Mapper<ContentDto?, ContentEntity> {

    /**
     * Selects the conversion in map: 0 means article and any other value means video; only the
     * constructors set it.
     */
    private val kind: Int
    /**
     * Both share URLs cast this to UrlProvider, so any other PathResolver throws ClassCastException
     * on every mapping.
     */
    private val urlProvider: PathResolver
    private val referenceMapper: ResponseMapper
    private val relatedMapper: ResponseMapper
    private val pictureMapper: ResponseMapper
    /**
     * Turns the parsed publish date into the elapsedTime value of either entity.
     */
    private val elapsedTimeMapper: RelativeTimeMapper


    /** Constructor for the video mapper. */
    constructor(
        urlProvider: PathResolver,
        categoryMapper: ResponseMapper,
        referenceMapper: ResponseMapper,
        relatedMapper: ResponseMapper,
        tagMapper: ResponseMapper,
        pictureMapper: ResponseMapper,
        labelMapper: ResponseMapper,
        dateMapper: LocalDateTimeMapper,
        elapsedTimeMapper: RelativeTimeMapper,
        personMapper: ResponseMapper,
        videoMapper: ResponseMapper
    ) {
        // Video mode: map routes every call to toVideo.
        this.kind = 1
        this.urlProvider = urlProvider
        this.referenceMapper = referenceMapper
        this.relatedMapper = relatedMapper
        this.pictureMapper = pictureMapper
        this.elapsedTimeMapper = elapsedTimeMapper
    }

    /** Constructor for the article mapper. */
    constructor(
        categoryMapper: ResponseMapper,
        referenceMapper: ResponseMapper,
        relatedMapper: ResponseMapper,
        pictureMapper: ResponseMapper,
        tagMapper: ResponseMapper,
        labelMapper: ResponseMapper,
        dateMapper: LocalDateTimeMapper,
        elapsedTimeMapper: RelativeTimeMapper,
        urlProvider: PathResolver
    ) {
        // Article mode: map routes every call to toArticle.
        this.kind = 0
        this.referenceMapper = referenceMapper
        this.relatedMapper = relatedMapper
        this.pictureMapper = pictureMapper
        this.elapsedTimeMapper = elapsedTimeMapper
        this.urlProvider = urlProvider
    }


    /**
     * A mapper built for one kind throws IllegalArgumentException when given the other kind,
     * because each conversion requires its own content type.
     */
    override fun map(from: ContentDto?): ContentEntity = when (kind) {
        0 -> { toArticle(from) }
        else -> { toVideo(from) }
    }


    /**
     * PlaylistMapper calls this directly for playlist items and covers, so it works whichever
     * constructor built this instance.
     */
    fun toArticle(dto: ContentDto?): ArticleEntity {

        // Validate type
        val type = ResponseMapper.findContentType(dto?.type)
        // require throws IllegalArgumentException with the whole DTO in its message when the type
        // is not Article.
        require(type == ContentType.Article) { "Invalid news content: $dto" }

        // Parsed once because it feeds both the metadata field and the video-article flag below.
        val metadataMap = ResponseMapper.jsonObjectToMap(dto?.metadata)

        // This date drives the elapsed time and the year, month and day segments of the share URL.
        val date = LocalDateTime.toLocalDateTimeOrNow(dto?.publishFrom)
        val language = dto?.language ?: SupportedLocales.defaultLanguage
        // A missing id throws IllegalArgumentException; other missing fields become empty text,
        // the default language or null.
        val id = requireNotNull(dto?.id) { "Content missing id $dto" }
        // Kept as a local because the share URL slug is built from the same title.
        val title = dto?.title.orEmpty()

        // The imageUrl field prefers the lead media's on-demand URL and falls back to the plain
        // imageUrl. isVideoArticle is true only when metadata holds the Boolean true under
        // video-article; a string "true" or a missing key gives false.
        return ArticleEntity(
            id = id,
            title = title,
            subtitle = dto?.subtitle.orEmpty(),
            description = dto?.description.orEmpty(),
            imageUrl = dto?.leadMedia?.onDemandUrl ?: dto?.imageUrl,
            imageSize = ResponseMapper.toPhotoSize(dto?.leadMedia?.photoSize),
            date = date,
            elapsedTime = elapsedTimeMapper.toRelativeTime(date),

            tags = referenceMapper.mapList(dto?.tags) as List<TagEntity>,
            language = language,
            references = pictureMapper.mapList(dto?.references) as List<RelatedEntity>,
            metadata = metadataMap as Map<String, String>,
            related = relatedMapper.mapList(dto?.related) as List<RelatedEntity>,
            titleUrlSegment = dto?.titleUrlSegment.orEmpty(),

            author = dto?.author.orEmpty(),
            hotlinkUrl = dto?.hotlinkUrl.orEmpty(),
            isVideoArticle = metadataMap["video-article"] as? Boolean ?: false,

            // <base>/<language>/news/<year>/<month>/<day>/<title segment>/<id>
            parentPlaylistId = null, sponsorLogoUrl = null,
            articleShareUrl = "${(urlProvider as UrlProvider).getBaseUrl()}/$language/news/${date.year}" +
                "/${date.monthNumber}/${date.dayOfMonth}/${UrlProvider.toSlug(title)}/$id"
        )
    }


    /**
     * Uses the same validation and defaults as toArticle but requires the Video type and adds
     * playback fields; PlaylistMapper also calls it directly.
     */
    fun toVideo(dto: ContentDto?): VideoEntity {

        // Validate type
        val type = ResponseMapper.findContentType(dto?.type)
        require(type == ContentType.Video) { "Invalid video content: $dto" }

        // Feeds both elapsedTime and buildVideoUrl, so the shared link and the relative time come
        // from the same date.
        val date = LocalDateTime.toLocalDateTimeOrNow(dto?.publishFrom)
        // Kept nullable so that both duration and durationFormatted fall back to 0 when it is
        // absent.
        val duration = dto?.duration
        val id = requireNotNull(dto?.id) { "Content missing id $dto" }
        val title = dto?.title ?: ""

        // imageUrl tries four sources in order: the thumbnail's on-demand URL, the thumbnail's
        // imageUrl, thumbnailUrl, then imageUrl; the first non-null one wins. The restriction type
        // is derived from the raw tag DTOs, not from the mapped tags.
        return VideoEntity(
            id = id,
            title = title,
            subtitle = dto?.subtitle.orEmpty(),
            description = dto?.description.orEmpty(),
            imageUrl = dto?.thumbnail?.onDemandUrl
                ?: dto?.thumbnail?.imageUrl
                ?: dto?.thumbnailUrl
                ?: dto?.imageUrl,
            imageSize = ResponseMapper.toPhotoSize(dto?.thumbnail?.photoSize),
            date = date,
            elapsedTime = elapsedTimeMapper.toRelativeTime(date),
            tags = referenceMapper.mapList(dto?.tags) as List<TagEntity>,

            language = dto?.language ?: SupportedLocales.defaultLanguage,
            references = pictureMapper.mapList(dto?.references) as List<ReferenceEntity>,
            metadata = ResponseMapper.jsonObjectToMap(dto?.metadata) as Map<String, String>,
            related = relatedMapper.mapList(dto?.related) as List<RelatedEntity>,
            titleUrlSegment = dto?.titleUrlSegment.orEmpty(),

            views = dto?.views ?: 0,
            duration = duration ?: 0,
            durationFormatted = ResponseMapper.formatDuration(duration ?: 0),
            mediaId = dto?.mediaId.orEmpty(),
            platform = dto?.platform.orEmpty(),

            shareVideoUrl = (urlProvider as UrlProvider).buildVideoUrl(title, id, date),
            videoRestrictionType = ResponseMapper.toVideoRestriction(dto?.tags)
        )
    }
}
