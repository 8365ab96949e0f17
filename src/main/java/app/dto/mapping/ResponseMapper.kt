/*
 * Converts response objects from the sports, CMS and sign-in services, raw JSON and date strings
 * into the app's domain entities and display text. A ResponseMapper instance is bound to one
 * integer kind when it is built. map casts its untyped input to the type that kind expects and
 * passes it to a single companion function. The companion functions keep no state, and several of
 * them call each other: broadcasts reuse date parsing and race-category mapping, circuit tracks
 * reuse asset parsing, and event titles and months both go through parseStringDate.
 */
package app.dto.mapping

import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType as AlarmType
import app.auth4.AuthError
import com.fennovex.officialmotogp.sso_domain.entity.UserPerm
import app.auth4.SocialInteractionType
import app.content4.ContentType
import app.content4.DocumentEntity
import app.content4.ImageSizeEntity
import app.content4.LinkEntity
import app.content4.PageInfoEntity
import app.content4.ReferenceEntity
import app.content4.RelatedEntity
import app.content4.TagEntity
import app.content4.VideoRestriction
import app.dispatch6.SupportedLocales
import app.event.AccessLevel
import app.event.AssetEntity
import app.event.AssetMimeType
import app.event.AssetType
import app.event.BestLapEntity
import app.event.BroadcastEntity
import app.event.CategoryEntity
import app.event.CircuitTrackEntity
import app.event.ConstructorEntity
import app.event.EventType
import app.event.EventCategoryEntity
import app.event.EventMonth
import app.event.BroadcastStatus
import app.event.OnAirLiveVideoEntity
import app.event.RaceCategoryEntity
import app.event.SessionType
import app.event.BroadcastType
import app.result.ErrorCode
import app.mapper.Mapper
import com.fennovex.officialmotogp.cms_data.response.ContentDto
import com.fennovex.officialmotogp.cms_data.response.PageInfoDto
import com.fennovex.officialmotogp.cms_data.response.PhotoSizeDto
import com.fennovex.officialmotogp.cms_data.response.PromoLinkDto
import com.fennovex.officialmotogp.cms_data.response.ReferenceDto
import com.fennovex.officialmotogp.cms_data.response.RelatedDto
import com.fennovex.officialmotogp.cms_data.response.TagDto
import com.fennovex.officialmotogp.sports_data.response.AssetsDto
import com.fennovex.officialmotogp.sports_data.response.BestLapDto
import com.fennovex.officialmotogp.sports_data.response.BroadcastDto
import com.fennovex.officialmotogp.sports_data.response.CategoryDto
import com.fennovex.officialmotogp.sports_data.response.CircuitAssetDto
import com.fennovex.officialmotogp.sports_data.response.CircuitAssetsDto
import com.fennovex.officialmotogp.sports_data.response.CircuitTrackDto
import com.fennovex.officialmotogp.sports_data.response.ConstructorDto
import com.fennovex.officialmotogp.sports_data.response.EventCategoryDto
import com.fennovex.officialmotogp.sports_data.response.EventDto
import com.fennovex.officialmotogp.sports_data.response.OnAirDto
import com.fennovex.officialmotogp.sports_data.response.RaceCategoryDto
import com.fennovex.officialmotogp.sso_data.response.PermsDto
import com.fennovex.officialmotogp.sso_data.response.SocialLoginInteractionDto
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * kind is the only state and stays fixed for the instance's life. An input of the wrong type for
 * the chosen kind fails at the cast in map. Kinds whose cast is non-nullable (1, 2, 13, 22, 26 and
 * 28) also reject null.
 */
class ResponseMapper(val kind: Int): Mapper<Any?, Any?>() {
    // The extra arguments are not used; the second overload always maps broadcasts
    constructor(mapper: Mapper<*, *>, kind: Int) : this(kind)

    constructor(first: ResponseMapper, second: ResponseMapper) : this(17)

    // Maps a response according to [kind]
    override fun map(data: Any?): Any? {
        // The else branch catches every kind outside 0 to 28, including negative values, and
        // treats the input as a RaceCategoryDto.
        return when (kind) {
            0 -> {
                ResponseMapper.Companion.toLicenceType(data as PermsDto?)
            }
            1 -> {
                ResponseMapper.toLoginError(data as ErrorCode)
            }
            2 -> {
                ResponseMapper.toSocialInteraction(data as SocialLoginInteractionDto)
            }
            3 -> {
                ResponseMapper.stripHtml(data as String?)
            }
            4 -> {
                ResponseMapper.Companion.findContentType(data as String?)
            }
            5 -> {
                ResponseMapper.Companion.toContentModel(data as ContentDto?)
            }
            6 -> {
                ResponseMapper.Companion.toPhotoSize(data as PhotoSizeDto?)
            }
            7 -> {
                ResponseMapper.Companion.toLinkModel(data as PromoLinkDto?)
            }
            8 -> {
                ResponseMapper.Companion.jsonObjectToMap(data as JsonObject?)
            }
            9 -> {
                ResponseMapper.Companion.toPageInfo(data as PageInfoDto?)
            }

            10 -> {
                ResponseMapper.Companion.toReference(data as ReferenceDto?)
            }
            11 -> {
                ResponseMapper.Companion.toRelated(data as RelatedDto?)
            }
            12 -> {
                ResponseMapper.Companion.toTag(data as TagDto?)
            }

            13 -> {
                // Any Number is accepted, and toLong drops the fraction, so 90.9 becomes 90 and is
                // formatted as 01:30.
                ResponseMapper.Companion.formatDuration((data as Number).toLong())
            }
            14 -> {
                ResponseMapper.Companion.toVideoRestriction(data as List<TagDto>?)
            }
            15 -> {
                ResponseMapper.Companion.toAsset(data as AssetsDto?)
            }
            16 -> {
                ResponseMapper.Companion.toBestLap(data as BestLapDto?)
            }
            17 -> {
                ResponseMapper.Companion.toBroadcast(data as BroadcastDto?)
            }
            18 -> {
                ResponseMapper.Companion.toCategory(data as CategoryDto?)
            }
            19 -> {
                ResponseMapper.Companion.parseCircuitAssets(data as JsonElement?)
            }
            20 -> {
                ResponseMapper.Companion.toCircuitTrack(data as CircuitTrackDto?)
            }
            21 -> {
                ResponseMapper.Companion.toConstructor(data as ConstructorDto?)
            }
            22 -> {
                ResponseMapper.Companion.mapEventTitle(data as EventDto)
            }
            23 -> {
                ResponseMapper.Companion.toAccessLevel(data as String?)
            }
            24 -> {
                ResponseMapper.Companion.toEventCategory(data as EventCategoryDto?)
            }
            25 -> {
                ResponseMapper.Companion.toEventMonth(data as String?)
            }
            26 -> {
                ResponseMapper.Companion.toEventTitle(data as EventDto)
            }
            27 -> {
                ResponseMapper.Companion.parseStringDate(data as String?)
            }
            28 -> {
                ResponseMapper.Companion.toOnAir(data as OnAirDto)
            }
            else -> {
                ResponseMapper.toRaceCategory(data as RaceCategoryDto?)
            }
        }
    }

    companion object {
        /**
         * Compares the licence type with each UserPerm value. A null DTO, a missing licence or a
         * type with no match all give null, and the first declared entry wins if values repeat.
         */
        private fun toLicenceType(perms: PermsDto?): UserPerm? {
            return UserPerm.entries.find { it.value == perms?.licence?.type }
        }

        // Maps by position in ErrorCode
        private fun toLoginError(error: ErrorCode): AuthError {
            // The mapping follows declaration order in ErrorCode, so reordering or inserting
            // constants there silently changes the result. Positions 8 and 9 give the same
            // error.
            return when (error.ordinal) {
                0 -> AuthError.REFRESH_TOKEN_INVALID
                1 -> AuthError.LOGIN_USER_NOT_VALID
                2 -> AuthError.LOGIN_UNVERIFIED_EMAIL
                3 -> AuthError.LOGIN_REGISTER_INVALID_EMAIL
                4 -> AuthError.REGISTER_USER_ALREADY_REGISTERED
                5 -> AuthError.REGISTER_INVALID_PASSWORD
                6 -> AuthError.REGISTER_USER_ID_ALREADY_EXIST
                7 -> AuthError.REGISTER_REQUIRED_TERMS_AND_POLICY
                8 -> AuthError.REGISTER_DISPOSABLE_EMAIL
                9 -> AuthError.REGISTER_DISPOSABLE_EMAIL
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * The match is exact and case-sensitive, so "Login" or a null interactionType throws.
         */
        private fun toSocialInteraction(interraction: SocialLoginInteractionDto): SocialInteractionType {
            return when (interraction.interactionType) {
                "login" -> SocialInteractionType.LOGIN
                "register" -> SocialInteractionType.REGISTER
                else -> throw IllegalStateException("Unsupported interaction type")
            }
        }

        /**
         * Null becomes "". Newlines right after "-->" are removed first so comment endings don't
         * leave blank lines. Tags, stray angle brackets and &nbsp; are then deleted without being
         * replaced by a space, so "<p>a&nbsp;b</p>" gives "ab". Double newlines are collapsed in
         * one pass only, so four newlines become two.
         */
        private fun stripHtml(text: String?): String =
            text.orEmpty()
                .replace("-->\n", "-->")
                .replace("<[^>]*>|>|<|<!(.*?)>|&nbsp;".toRegex(), "")
                .replace("\n\n", "\n")
                .trim()

        /**
         * Compares against each ContentType value without regard to case, so "abc" and "ABC" pick
         * the same entry. A name that matches no entry throws, and the name is put into the
         * message.
         */
        @JvmStatic fun findContentType(name: String?): ContentType {
            return ContentType.entries.find { it.value.equals(name, ignoreCase = true) }
                ?: throw IllegalArgumentException("Unknown cms content type $name")
        }

        /**
         * Each missing DTO or field becomes an empty string, so a null DTO still gives an entity
         * with three empty strings.
         */
        private fun toContentModel(dto: ContentDto?): DocumentEntity {
            return DocumentEntity(
                title = dto?.title.orEmpty(),
                name = dto?.filename.orEmpty(),
                url = dto?.url.orEmpty(),
            )
        }

        /**
         * All three measures must be present. If any one is missing, or the DTO is null, null is
         * returned instead of a partial size. Width is passed before height.
         */
        @JvmStatic fun toPhotoSize(photoSize: PhotoSizeDto?): ImageSizeEntity? {
            val height = photoSize?.height
            val width = photoSize?.width
            val aspectRatio = photoSize?.aspectRation
            if (height != null && width != null && aspectRatio != null) {
                return ImageSizeEntity(width, height, aspectRatio)
            }
            return null
        }

        private fun toLinkModel(promoLink: PromoLinkDto?): LinkEntity {
            // The entity is built with placeholder values and then overwritten field by field in
            // apply. A null DTO ends with parentId -1, not the 0 used as a placeholder.
            return LinkEntity(0, "", "", false).apply {
                parentId = promoLink?.parentId ?: -1
                promoUrl = promoLink?.promoUrl ?: ""
                linkText = promoLink?.linkText ?: ""
                external = promoLink?.external ?: false
            }
        }

        /**
         * Keys whose value converts to null, such as a JSON null, are dropped instead of being
         * stored as null, so the map can have fewer keys than the object. Nested objects recurse
         * through jsonToObject.
         */
        @JvmStatic fun jsonObjectToMap(jsonObject: JsonObject?): Map<String, Any?> {
            return jsonObject?.let { obj ->
                obj.keys.mapNotNull { key ->
                    jsonToObject(obj[key])?.let { Pair(key, it) }
                }.toMap()
            } ?: emptyMap()
        }

        /**
         * Arrays drop elements that convert to null in the same way, so [1, null, 2] becomes [1,
         * 2].
         */
        private fun jsonToObject(type: JsonElement?): Any? = when (type) {
            is JsonPrimitive -> {
                // Tries Int, then Boolean, then Long and Double parsed from the text, and keeps
                // the text if nothing else fits. For example, 5 gives Int 5, 3000000000 gives a
                // Long, true gives a Boolean, 1.5 gives a Double, and "abc" stays a String.
                type.intOrNull
                    ?: type.longOrNull
                        ?.takeIf { it in Int.MIN_VALUE..Int.MAX_VALUE }?.toInt()
                    ?: type.booleanOrNull
                    ?: type.content.toLongOrNull()
                    ?: type.content.toDoubleOrNull()
                    ?: type.contentOrNull
            }

            is JsonArray -> type.mapNotNull { jsonToObject(it) }
            is JsonObject -> jsonObjectToMap(type)
            else -> null
        }

        /**
         * Each missing paging field defaults to 0, so a null DTO gives all four counters as 0.
         */
        @JvmStatic fun toPageInfo(pageInfo: PageInfoDto?): PageInfoEntity {
            return PageInfoEntity(
                page = pageInfo?.page ?: 0,
                pageSize = pageInfo?.pageSize ?: 0,
                numPages = pageInfo?.numPages ?: 0,
                numEntries = pageInfo?.numEntries ?: 0,
            )
        }

        /**
         * A missing type and sId become empty strings and a missing id becomes -1, while toRelated
         * and toTag default their ids to 0.
         */
        private fun toReference(reference: ReferenceDto?): ReferenceEntity {
            return ReferenceEntity(
                type = reference?.type ?: "",
                id = reference?.id ?: -1,
                sId = reference?.sId ?: "",
            )
        }

        private fun toRelated(related: RelatedDto?): RelatedEntity {
            return RelatedEntity(
                label = related?.label ?: "",
                id = related?.id ?: 0,
                type = related?.type ?: "",
            )
        }

        private fun toTag(tag: TagDto?): TagEntity {
            return TagEntity(
                id = tag?.id ?: 0,
                label = tag?.label ?: "",
            )
        }

        /**
         * Tags are read in list order. Each tag is tested for "free", then "premium", then
         * "registered", as case-insensitive substrings, and the first tag with any match decides.
         * For example, labels ["Registered", "Free"] give REGISTER. A null list, an empty list or
         * a list with no match gives PASS.
         */
        fun toVideoRestriction(tags: List<TagDto>?): VideoRestriction {
            tags?.forEach { tag ->
                when {
                    tag.label?.contains("free", ignoreCase = true) == true -> return VideoRestriction.FREE
                    tag.label?.contains("premium", ignoreCase = true) == true -> return VideoRestriction.PASS
                    tag.label?.contains("registered", ignoreCase = true) == true -> return VideoRestriction.REGISTER
                }
            }
            return VideoRestriction.PASS // fallback
        }

        /**
         * Hours appear only when non-zero and are neither padded nor capped, while minutes and
         * seconds always have two digits. For example, 3725 gives 1:02:05 and 59 gives 00:59.
         */
        fun formatDuration(videoSizeInSeconds: Long): String {
            val seconds = (videoSizeInSeconds % 60).toString().padStart(2, '0')
            val minutes = (videoSizeInSeconds / 60 % 60).toString().padStart(2, '0')
            val hours = (videoSizeInSeconds / 3600).let { if (it == 0L) null else it.toString() }
            return listOfNotNull(hours, minutes, seconds).joinToString(separator = ":")
        }

        /**
         * Throws on a null DTO instead of defaulting. The DTO's path is returned as the entity's
         * url.
         */
        private fun toAsset(assets: AssetsDto?): AssetEntity {
            if (assets == null) {
                throw IllegalStateException("Asset response should not be null")
            }

            // Mime type and asset type strings are matched exactly and with case. Any other value,
            // null included, becomes UNKNOWN.
            val mimeType = when (assets.mimetype) {
                "JPG" -> AssetMimeType.JPG
                "SVG" -> AssetMimeType.SVG
                else -> AssetMimeType.UNKNOWN
            }
            val assetType = when (assets.type) {
                "CARD" -> AssetType.CARD
                "TOP" -> AssetType.TOP
                "FLAG" -> AssetType.FLAG
                "BACKGROUND" -> AssetType.BACKGROUND
                else -> AssetType.UNKNOWN
            }

            return AssetEntity(
                id = assets.id,
                name = assets.name,
                type = assetType,
                mimetype = mimeType,
                quality = assets.quality,
                url = assets.path,
            )
        }


        /**
         * A null DTO stays null. A DTO with missing fields gets number -1 and an empty time.
         */
        fun toBestLap(bestLapDto: BestLapDto?): BestLapEntity? {
            return bestLapDto?.let {
                BestLapEntity(bestLapDto.number ?: -1, bestLapDto.time ?: "")
            }
        }

        /**
         * Throws on a null DTO. Dates, server status, type and kind are all read before the
         * clock-based status is worked out.
         */
        private fun toBroadcast(broadcastDto: BroadcastDto?): BroadcastEntity {
            if (broadcastDto == null) {
                throw IllegalStateException("Broadcast response should not be null")
            }

            val hasBeenLiveBroadcast = broadcastDto.hasLive == true
            // A null flag counts as false. For example, hasLive true, isLive null and
            // currentlyLive true gives live video, while hasLive null gives no live video whatever
            // the other two say.
            val isEventLive =
                hasBeenLiveBroadcast && (broadcastDto.isLive == true || broadcastDto.currentlyLive == true)
            val hasWelroLix = broadcastDto.hasTiming ?: false


            // A missing or unparseable date becomes the current time inside parseStringDate, so
            // the status checks below still have a value to compare.
            val startDateTime = parseStringDate(broadcastDto.dateStart)
            val endDateTime = parseStringDate(broadcastDto.dateEnd)

            // The server's status is used below only when start and end are equal. Otherwise the
            // status is worked out from the clock.
            val eventStatus = when (broadcastDto.status) {
                "CURRENT" -> BroadcastStatus.CURRENT
                "FINISHED" -> BroadcastStatus.FINISHED
                else -> BroadcastStatus.NOT_STARTED
            }

            // Any value other than MEDIA, null included, is treated as a session.
            val sessionType = when (broadcastDto.type) {
                "MEDIA" -> BroadcastType.MEDIA
                else -> BroadcastType.SESSION
            }

            // An unknown or null kind becomes PRESS.
            val sessionKind = when (broadcastDto.kind) {
                "PRACTICE" -> SessionType.PRACTICE
                "QUALIFYING" -> SessionType.QUALIFYING
                "WARM_UP" -> SessionType.WARM_UP
                "RACE" -> SessionType.RACE
                else -> SessionType.PRESS
            }
            // The clock is read once, so every comparison below uses the same instant. The result
            // depends on when mapping runs.
            val now = OffsetDateTime.now()
            // The branches are checked in order. When start and end differ, a now strictly between
            // them gives CURRENT. When they are equal, only the server's CURRENT is kept.
            // Otherwise a future start gives NOT_STARTED and anything else gives FINISHED. For
            // example, with start 10:00 and end 11:00, now 10:30 gives CURRENT, 11:30 gives
            // FINISHED and 09:00 gives NOT_STARTED. The == check on OffsetDateTime also compares
            // offsets.
            val status = when {
                startDateTime != endDateTime && now.isAfter(startDateTime) && now.isBefore(
                    endDateTime,
                ) -> BroadcastStatus.CURRENT
                startDateTime == endDateTime && eventStatus == BroadcastStatus.CURRENT -> BroadcastStatus.CURRENT
                now.isBefore(startDateTime) -> BroadcastStatus.NOT_STARTED
                else -> BroadcastStatus.FINISHED
            }


            // gpDay defaults to 1, not 0, and the alarm type always starts as EMPTY. The nested
            // category goes through toRaceCategory, which throws when the category is missing.
            return BroadcastEntity(
                id = broadcastDto.id ?: "",
                shortName = broadcastDto.shortname ?: "",
                name = broadcastDto.name ?: "",
                dateStart = startDateTime,
                dateEnd = endDateTime,
                status = status,
                kind = sessionKind,
                type = sessionType,
                isLiveVideo = isEventLive,
                isTimingLive = hasWelroLix,
                isAnyContentLive = isEventLive || hasWelroLix,
                timingId = broadcastDto.timingId ?: 0,
                gpDay = broadcastDto.gpDay ?: 1,
                hasResults = broadcastDto.hasResults ?: false,
                category = toRaceCategory(broadcastDto.category),
                numLaps = broadcastDto.numLaps,
                eventAlarmType = AlarmType.EMPTY,
            )
        }

        /**
         * Throws on null. A missing legacyId becomes -1, and a missing uuid or name becomes an
         * empty string. The values are passed by position in that order.
         */
        private fun toCategory(categoryDto: CategoryDto?): CategoryEntity {
            if (categoryDto == null) {
                throw IllegalStateException("Categories response should not be null")
            }
            return CategoryEntity(
                categoryDto.legacyId ?: -1,
                categoryDto.uuid ?: "",
                categoryDto.name ?: "",
            )
        }

        /**
         * Takes the short month name in the locale from SupportedLocales, lowercases it and then
         * uppercases only its first character, so a name in all capitals comes out in title case.
         */
        private fun shortMonthName(startDate: OffsetDateTime) =
            startDate.month.getDisplayName(
                TextStyle.SHORT,
                SupportedLocales.effectiveLocale()
            ).lowercase()
                .replaceFirstChar { it.uppercase() }

        /**
         * Both dates go through parseStringDate, so an unparseable one becomes the current time.
         * When the two dates share a day of month, a single date such as "5 Mar" is returned.
         * Otherwise each end shows its own month, so 28 Feb to 2 Mar gives "28 Feb - 2 Mar".
         */
        private fun mapEventTitle(eventDto: EventDto): String {
            val startDate = parseStringDate(eventDto.dateStart)
            val endDate = parseStringDate(eventDto.dateEnd)

            return if (startDate.dayOfMonth == endDate.dayOfMonth) {
                "${startDate.dayOfMonth} ${shortMonthName(startDate)}"
            } else {
                "${startDate.dayOfMonth} ${shortMonthName(startDate)} - ${endDate.dayOfMonth} ${
                    shortMonthName(endDate)
                }"
            }
        }

        /**
         * Only ROUND events get a title, taken from the first category's sequence. The other three
         * kinds, and a ROUND with no categories or no sequence, give an empty string. A missing
         * kind is passed to parseEventKind as an empty string.
         */
        private fun toEventTitle(eventDto: EventDto): String {
            return when (EventType.parseEventKind(eventDto.kind ?: "")) {
                EventType.MULTI_DAY -> ""
                EventType.SINGLE_DAY -> ""
                EventType.ROUND -> eventDto.categories?.firstOrNull()?.sequence ?: ""
                EventType.EVENT -> ""
            }.toString()
        }

        /**
         * Exact, case-sensitive match on each entry's value. Input with no match gives null.
         */
        private fun toAccessLevel(value: String?): AccessLevel? = AccessLevel.entries.find { it.value == value }

        /**
         * Throws on null. distanceFormatted puts a %s after each figure with a line break between
         * them, and "-" stands in for a missing figure, so 4.2 km and 2.6 mi give "4.2 %s /\n2.6
         * %s". redFlag is widened to Long and defaults to 0.
         */
        private fun toEventCategory(from: EventCategoryDto?): EventCategoryEntity {
            if (from == null) {
                throw IllegalStateException("Event Category response should not be null")
            }
            return EventCategoryEntity(
                id = from.id ?: "",
                distanceFormatted = "${from.units?.kilometers ?: "-"} %s /\n${from.units?.miles ?: "-"} %s",
                numLaps = from.numLaps ?: 0,
                finishRedFlags = from.redFlag?.toLong() ?: 0,
            )
        }

        /**
         * The optional sections [xxx], [xx] and [X] accept an offset written in forms such as
         * +01:00, +0100 or Z. Any failure, null input included, is caught and returns the current
         * time, so every caller always gets a value.
         */
        private fun parseStringDate(value: String?): OffsetDateTime {
            return try {
                OffsetDateTime.parse(
                    value,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[xxx][xx][X]"),
                )
            } catch (t: Exception) {
                OffsetDateTime.now()
            }
        }

        /**
         * A null onAir flag throws instead of defaulting. The access type goes through
         * toAccessLevel and can be null.
         */
        private fun toOnAir(from: OnAirDto): OnAirLiveVideoEntity {
            val onAir = from.onAir ?: throw IllegalArgumentException("on air property can't be null")

            return OnAirLiveVideoEntity(
                isOnAir = onAir,
                accessType = toAccessLevel(from.accessType),
            )
        }

        /**
         * Throws on null. Missing fields default to 0, an empty string or false.
         */
        private fun toRaceCategory(categoryDto: RaceCategoryDto?): RaceCategoryEntity {
            if (categoryDto == null) {
                throw IllegalStateException("Race Category response should not be null")
            }

            return RaceCategoryEntity(
                timingId = categoryDto.timingId ?: 0,
                id = categoryDto.id ?: "",
                acronym = categoryDto.acronym ?: "",
                name = categoryDto.name ?: "",
                isActive = categoryDto.active ?: false,
                priority = categoryDto.priority ?: 0,
            )
        }

        /**
         * A null DTO gives null instead of throwing. A missing legacyId becomes -1.
         */
        fun toConstructor(constructorDto: ConstructorDto?): ConstructorEntity? {
            return constructorDto?.let {
                ConstructorEntity(
                    uuid = it.uuid ?: "",
                    name = it.name ?: "",
                    legacyId = it.legacyId ?: -1,
                )
            }
        }

        /**
         * Throws on null. When assets is not a JSON object, parseCircuitAssets returns null and
         * the image URL becomes an empty string.
         */
        fun toCircuitTrack(circuitTrackDto: CircuitTrackDto?): CircuitTrackEntity {
            if (circuitTrackDto == null) {
                throw IllegalStateException("Circuit track response should not be null")
            }
            val id = circuitTrackDto.id
            val trackImage = parseCircuitAssets(circuitTrackDto.assets)
            val cardImage = trackImage?.info?.url

            // Each measurement pairs a metric and an imperial figure with a %s after each, and "-"
            // stands in for a missing figure. For example, 4.6 km and 2.9 mi give "4.6 %s / 2.9
            // %s", with no line break, unlike the event category distance.
            return CircuitTrackEntity(
                id = id,
                circuitImageUrl = cardImage ?: "",
                totalLength = "${circuitTrackDto.lengthUnits?.kilometers ?: "-"} %s / ${circuitTrackDto.lengthUnits?.miles ?: "-"} %s",
                totalWidth = "${circuitTrackDto.widthUnits?.meters ?: "-"} %s / ${circuitTrackDto.widthUnits?.feet ?: "-"} %s",
                longestStraight = "${circuitTrackDto.longestStraightUnits?.meters ?: "-"} %s / ${circuitTrackDto.longestStraightUnits?.feet ?: "-"} %s",
                rightCorners = circuitTrackDto.rightCorners,
                leftCorners = circuitTrackDto.leftCorners,
            )
        }

        /**
         * Any element that is not a JSON object gives null. A missing info or simple entry still
         * gives an asset whose name and path are null.
         */
        private fun parseCircuitAssets(assets: JsonElement?): CircuitAssetsDto? {
            val assetsObject = assets as? JsonObject ?: return null
            // Fails when "info" or "simple" is present but not an object
            val infoObject = assetsObject["info"]?.let { it.jsonObject }
            val simpleObject = assetsObject["simple"]?.let { it.jsonObject }

            // toString writes a JSON string with its surrounding quotes, which replace then
            // removes, so "x" becomes x. Numbers come through as their text.
            val infoAsset = CircuitAssetDto(
                infoObject?.get("name")?.toString()?.replace("\"", ""),
                infoObject?.get("path")?.toString()?.replace("\"", ""),
            )
            val simpleAsset = CircuitAssetDto(
                simpleObject?.get("name")?.toString()?.replace("\"", ""),
                simpleObject?.get("path")?.toString()?.replace("\"", ""),
            )
            val circuitAssetsDto = CircuitAssetsDto(info = infoAsset, simple = simpleAsset)
            return circuitAssetsDto
        }

        /**
         * Missing or bad input falls back to the current month through parseStringDate. The second
         * value is the Month enum's name, such as MARCH, not the localized name.
         */
        private fun toEventMonth(startDate: String?,): EventMonth {
            val date = parseStringDate(startDate)

            return EventMonth(
                date.month,
                date.month.toString(),
                date.year,
            )
        }
    }
}
