/*
 * Turns live-blog, rider and rider-timing responses into app entities. A private kind, fixed by
 * whichever constructor is used, picks the path that invoke takes. Each constructor pairs that
 * kind with a matching source mapper and helper, and the mapping methods cast those fields to the
 * types their path needs. A method built for another kind therefore fails at the cast. A live blog
 * flows from mapSelriTia through mapEntry for each entry, which splits content into text and
 * placeholder blocks and turns widgets into embed, photo, video or quote models.
 */
package selritia

import app.content2.ContentMapper
import app.datetime.toLocalDateTimeOrNow
import app.dates.LocalDateTimeMapper
import app.dispatch6.LocaleHelper
import app.dto.mapping.RelativeTimeMapper
import app.event.RiderEntity
import app.privatra.EntryKind
import app.privatra.SelriTiaBlock
import app.privatra.SelriTiaEntity
import app.privatra.SelriTiaPhotoEntity
import app.privatra.SelriTiaPlatform
import app.privatra.SelriTiaPostEntity
import app.privatra.SelriTiaQuoteEntity
import app.privatra.SelriTiaSocialEntity
import app.privatra.SelriTiaVideoEntity
import app.privatra.SelriTiaWidget
import app.privatra.LocalizedStringKey
import app.privatra.PhotoBlog
import app.privatra.QuoteBlog
import app.privatra.SocialBlog
import app.privatra.VideoBlog
import app.privatra.WidgetPlaceholder
import app.mapper.Mapper
import app.news.PathResolver
import app.results3.CountryMapper
import app.results3.DtoMapper
import com.fennovex.officialmotogp.live_blog_data.reponse.EntryDto
import com.fennovex.officialmotogp.live_blog_data.reponse.SelriTiaDataDto
import com.fennovex.officialmotogp.live_blog_data.reponse.WidgetDto
import com.fennovex.officialmotogp.live_blog_data.reponse.WidgetPlaceholderDto
import com.fennovex.officialmotogp.race_centre_data.response.RiderTimingDto
import com.fennovex.officialmotogp.sports_data.response.RiderDto
import java.net.URLDecoder
import java.util.Locale
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import timber.log.Timber

// kind selects the mapping: 0 = live blog, 1 = rider, 2 = rider timings
internal class SelriTiaMapper private constructor(
    private val kind: Int,
    private val source: Mapper<*, *>,
    private val helper: Any
) : Mapper<Any?, Any?>() {
    /**
     * Kind 0: the content mapper maps video widgets, and the relative-time mapper becomes helper.
     */
    constructor(source: ContentMapper, dateMapper: LocalDateTimeMapper, helper: RelativeTimeMapper) : this(0, source, helper)
    /**
     * Kind 1: the country mapper, plus the path resolver that builds flag URLs.
     */
    constructor(source: CountryMapper, urlProvider: PathResolver) : this(1, source, urlProvider)
    /**
     * Kind 2: helper is a Json instance that skips unknown keys when timing objects are decoded.
     */
    constructor(source: DtoMapper) : this(2, source, Json { ignoreUnknownKeys = true })

    /**
     * The nullable cast lets null through to each method, but an input of another type throws
     * ClassCastException here.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> mapSelriTia(input as SelriTiaDataDto?)
        1 -> mapRider(input as RiderDto?)
        else -> mapRiderTimings(input as JsonObject?)
    }

    /**
     * Returns null when the entry has no id or position, so mapSelriTia drops it.
     */
    fun mapEntry(dto: EntryDto?): SelriTiaPostEntity? {
        if (dto == null) return null
        val timestamp = dto.timestamp
        // Entries without an id or a position are dropped, while a missing timestamp is allowed.
        val entryId = dto.id ?: return null
        val entryPosition = dto.position?.toInt() ?: return null
        val kindName = dto.icon?.html?.trim()
        // The trimmed icon HTML is matched against each kind's key, and no icon or no match yields
        // TEXT.
        val kind = EntryKind.entries.firstOrNull { it.key == kindName } ?: EntryKind.TEXT
        val content = dto.content
        // Each HTML comment in the content holds a JSON widget placeholder; the text after it is a block of its own
        val latestBlocks = if (!content.isNullOrEmpty()) {
            // The content is split on the comment opener. For example, "Intro<!--{...}-->More"
            // gives "Intro", which has no closer and becomes one text key, and "{...}-->More". In
            // that second piece, the part before the closer is decoded as a placeholder and the
            // rest, "More", becomes a second key.
            content.split("<!--").flatMap { str ->
                val idx = str.indexOf("-->")
                if (idx != -1) {
                    val blocks = mutableListOf<SelriTiaBlock>()
                    val jsonPart = str.substring(0, idx)
                    try {
                        val placeholder = Json.decodeFromString(WidgetPlaceholderDto.serializer(), jsonPart)
                        blocks.add(WidgetPlaceholder(key = placeholder.placeholderId, widgetType = placeholder.type))
                    } catch (e: Exception) {
                        // A placeholder that fails to decode is only logged, and the text after
                        // the closer is still kept.
                        Timber.e(e.message)
                    }
                    // idx + 3 skips the three-character closer. Backslashes are stripped, and a
                    // blank remainder adds no block.
                    val key = str.substring(idx + 3).trim().replace("\\", "")
                    if (key.isNotEmpty()) {
                        blocks.add(LocalizedStringKey(key))
                    }
                    blocks
                } else {
                    val key = str.trim().replace("\\", "")
                    if (key.isNotEmpty()) listOf<SelriTiaBlock>(LocalizedStringKey(key)) else emptyList()
                }
            }
        } else {
            emptyList()
        }
        val latestLap = dto.properties?.lap?.toIntOrNull()
        val updatedAt = LocalDateTime.toLocalDateTimeOrNow(timestamp ?: dto.updatedAt)
        val title = dto.title ?: ""
        val subtitle = dto.subtitle ?: ""
        val widgetDtos = dto.widgets ?: emptyList()
        val widgets = widgetDtos.mapNotNull { widgetDto: WidgetDto? ->
            run widget@{
                widgetDto ?: return@widget null
                val text = widgetDto.text
                val widgetId = widgetDto.id
                val widgetTime = widgetDto.placeholderId
                val widgetContent = widgetDto.content
                val typeName = widgetDto.type
                // Lowercasing with Locale.ROOT keeps the match independent of the device locale.
                // The first platform whose key occurs anywhere in the type wins, so entry order
                // decides overlaps.
                val lowerType = typeName?.lowercase(Locale.ROOT)
                val platform = SelriTiaPlatform.entries.firstOrNull { entry ->
                    lowerType != null && lowerType.contains(entry.key)
                }
                val html = widgetDto.html
                // Only a recognised platform with HTML takes the embed path; any other widget
                // falls through to its data map.
                if (platform != null && html != null) {
                    // Social embeds keep only the link taken out of their HTML
                    val resolvedHtml = when (platform.ordinal) {
                        // Ordinal 1 keeps the URL-decoded href query value. For
                        // "post.php?href=a%3Ab&w=1", the text between the marker and the next & is
                        // "a%3Ab", which decodes to "a:b". With no marker or no following &, href
                        // is empty and the widget is dropped.
                        1 -> {
                            val href = html.substringAfter("post.php?href=", "").substringBefore("&", "")
                            if (href.isEmpty()) return@widget null
                            val dedoded = URLDecoder.decode(href, "UTF-8")
                            dedoded
                        }
                        // Ordinal 3 keeps the quoted data-instgrm-permalink value, with every
                        // /motogp/ segment collapsed to /. A missing attribute or closing quote
                        // drops the widget.
                        3 -> {
                            val permalink = html.substringAfter("data-instgrm-permalink=\"", "").substringBefore("\"", "")
                            if (permalink.isEmpty()) return@widget null
                            val socialEntry = permalink.replace("/motogp/", "/")
                            socialEntry
                        }
                        else -> html
                    }
                    val blog = SelriTiaWidget(
                        platform = text ?: "",
                        id = widgetId ?: "",
                        model = SocialBlog(
                            feedEntry = SelriTiaSocialEntity(
                                platform = platform,
                                itemId = entryId,
                                htmlBlob = resolvedHtml,
                                rawTimestamp = widgetTime ?: -1L
                            )
                        ),
                        timestamp = widgetTime ?: -1L
                    )
                    return@widget blog
                }
                // A non-embed widget needs a data map. Photo is checked before video, and the
                // quote is the fallback.
                val socialShare = widgetDto.widgetModel?.dataMap ?: return@widget null
                val photo = socialShare.photo
                val video = socialShare.video
                // A quote without an author drops the widget, while missing text and detail become
                // empty strings.
                val model = when {
                    photo != null -> {
                        // A photo needs content with an id, and takes the photo's URL before the
                        // content's; with neither, the widget is dropped.
                        val thumb = widgetContent ?: return@widget null
                        val thumbId = thumb.id ?: return@widget null
                        PhotoBlog(
                            media = SelriTiaPhotoEntity(
                                caption = photo.title ?: "",
                                mediaId = thumbId,
                                img = photo.onDemandUrl ?: thumb.onDemandUrl ?: return@widget null
                            )
                        )
                    }

                    video != null -> {
                        val ref = widgetContent ?: return@widget null
                        val refId = ref.id ?: return@widget null
                        // The cover takes the video thumbnail before the content URL. The video
                        // itself goes through the content mapper, so this cast needs the kind 0
                        // constructor.
                        val mappedVideo = (source as ContentMapper).mapVideo(video)
                        VideoBlog(
                            media = SelriTiaVideoEntity(
                                itemId = refId,
                                coverUrl = video.thumbnail?.onDemandUrl ?: ref.onDemandUrl ?: return@widget null,
                                video = mappedVideo
                            )
                        )
                    }

                    else -> QuoteBlog(
                        quote = SelriTiaQuoteEntity(
                            text = socialShare.text ?: "",
                            author = socialShare.author ?: return@widget null,
                            detail = socialShare.additionalInfo ?: ""
                        )
                    )
                }
                val blog = SelriTiaWidget(
                    platform = text ?: "",
                    id = widgetId ?: "",
                    model = model,
                    timestamp = widgetTime ?: -1L
                )
                return@widget blog
            }
        }
        // Relative time comes from the resolved update time, through a helper cast that only kind
        // 0 satisfies.
        val relativeTime = (helper as RelativeTimeMapper).toRelativeTime(updatedAt)
        // -1 marks a post with no timestamp of its own, even when updatedAt supplied the relative
        // time.
        val postTimestamp = timestamp ?: -1L
        return SelriTiaPostEntity(
            id = entryId,
            title = title,
            subtitle = subtitle,
            blocks = latestBlocks,
            position = entryPosition,
            widgets = widgets,
            type = kind,
            latestLap = latestLap,
            relativeTime = relativeTime,
            timestamp = postTimestamp
        )
    }

    /**
     * Each value of the object that is itself an object is decoded as one rider timing. Keys are
     * ignored, other values are skipped, and a decode failure propagates; a null object passes
     * null to mapList.
     */
    fun mapRiderTimings(timings: JsonObject?): List<*> {
        val timingMapper = source as DtoMapper
        val listOfRiderTimingsDto = timings?.entries?.mapNotNull { entry ->
            val value = entry.value
            if (value is JsonObject) {
                (helper as Json).decodeFromJsonElement(RiderTimingDto.serializer(), value)
            } else {
                null
            }
        }
        val mapper = timingMapper.mapList(listOfRiderTimingsDto)
        return mapper
    }

    fun mapSelriTia(dto: SelriTiaDataDto?): SelriTiaEntity {
        // The header subtitle is read as a number, and non-numeric or missing text gives null.
        val latestMapValue = dto?.overview?.header?.subtitle?.toIntOrNull()
        val entryDtos = dto?.entries ?: emptyList()
        val posts: MutableList<SelriTiaPostEntity?> = ArrayList()
        // Entries are mapped in feed order and the nulls from mapEntry are filtered out
        // afterwards, so order survives.
        for (entryDto in entryDtos) {
            posts.add(mapEntry(entryDto))
        }
        val mappedPosts = posts.filterNotNull()
        // The id check runs only after every entry has been mapped, so a missing id throws after
        // the full mapping work.
        val selriTiaId = dto?.overview?.header?.selriTiaId ?: throw IllegalArgumentException("Live blog ID is missing")
        val overview = dto?.overview
        val header = overview?.header
        // Without a header language, the tag falls back to the text form of the supported locale
        // matched from the device.
        val tag = header?.language ?: LocaleHelper.describe()
        val selriTia = SelriTiaEntity(
            id = selriTiaId,
            locale = tag,
            entries = mappedPosts,
            latestMapValue = latestMapValue
        )
        return selriTia
    }

    fun mapRider(dto: RiderDto?): RiderEntity? {
        dto ?: return null
        val country = dto.country
        // Missing fields become empty strings or -1 instead of failing; only a null dto yields
        // null.
        val uuid = dto.uuid ?: ""
        val fullName = dto.fullName ?: ""
        val countryEntity = (source as CountryMapper).mapCountry(country)
        val iso = country?.iso ?: ""
        val flagUrl = (helper as PathResolver).getFlagUrl(iso)
        val legacyId = dto.legacyId ?: -1L
        val number = dto.number ?: -1
        // A blank primary image falls back to the secondary URL, then to an empty string.
        val imageUrl = dto.imageUrl?.takeIf { it.isNotBlank() } ?: dto.fallbackImageUrl ?: ""
        val riderEntity = RiderEntity(
            uuid = uuid,
            fullName = fullName,
            country = countryEntity,
            flagUrl = flagUrl,
            legacyId = legacyId,
            legacyNumber = number,
            legacyBioImageUrl = imageUrl
        )
        return riderEntity
    }

}
