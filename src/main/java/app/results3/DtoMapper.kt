/*
 * Converts network DTOs, Play Billing Purchase objects and purchase events into app domain
 * entities, filling missing numbers with -1, strings with empty text and flags with false. Each
 * instance holds a fixed kind code, and transform(o) switches on it, casts the untyped input to
 * the type that kind expects and calls a companion function or an inline mapping. The companion
 * functions keep no state and can also be called directly. Some outputs can feed other kinds: kind
 * 3 yields the GoogleProductDetail that kind 6 takes, and kind 4 yields the GooglePurchaseDetail
 * that kind 5 takes.
 */
package app.results3

import android.text.TextUtils
import app.timing.WelroLixLiteHeader
import app.timing.Rider
import app.timing.RiderStatus
import app.timing.SessionStatus
import app.timing.SessionType
import app.timing.Team
import app.timing.TimingLiteEntity
import app.util.ParcelUtils
import app.event.SeasonEntity
import app.result.ErrorCode
import app.ads.model.AdOfferSegmentEntity
import app.video.player.VideoPlayerAudioTrack
import app.video.player.VideoPlayerFeedEntity
import billing.AvailableOffer
import billing.GoogleProductDetail
import billing.MonthlyPlan
import billing.OfferType
import billing.PurchaseDuration
import billing.PurchaseResult
import billing.PurchaseState
import billing.PurchaseValidation
import billing.SubscriptionPlan
import billing.SubscriptionToBePurchased
import billing.YearlyPlan
import billing.AlreadyPurchased
import purchase.PurchaseEvent
import purchase.AlreadyPurchased as PurchasedEvent
import purchase.SubscriptionToBePurchased as SubscriptionEvent
import update.status.ForceUpdateLevel
import update.status.UpdateStatusEntity
import com.android.billingclient.api.Purchase
import com.fennovex.officialmotogp.ad_data.response.AdOfferSegmentationResponseDto
import com.fennovex.officialmotogp.common_data.response.ErrorResponseDTO
import com.fennovex.officialmotogp.force_update_data.ForceUpdateDto
import com.fennovex.officialmotogp.inapp_purchases_data.response.AvailableOfferDto
import com.fennovex.officialmotogp.inapp_purchases_data.response.ValidatePurchasesDto
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.InAppReceipt
import com.fennovex.officialmotogp.race_centre_data.response.CurrentCareerStepDto
import com.fennovex.officialmotogp.race_centre_data.response.HeadDto
import com.fennovex.officialmotogp.race_centre_data.response.RiderDto
import com.fennovex.officialmotogp.race_centre_data.response.RiderTimingDto
import com.fennovex.officialmotogp.sports_data.response.SeasonDto
import com.fennovex.officialmotogp.video_player_data.response.AudioTrackDto
import com.fennovex.officialmotogp.video_player_data.response.FeedDto
import productdetails.PurchaseResponse
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency

// kind selects which mapping transform() applies
class DtoMapperImpl(val kind: Int) : ParcelUtils() {

    // The mapper argument is not used.
    constructor(mapper: ParcelUtils, kind: Int) : this(kind)

    companion object {
        // Hex colour fallbacks without a leading '#', used by toTiming when the DTO has no colour
        // or text colour.
        private const val DEFAULT_COLOR = "d3d3d3"
        private const val TEXT_COLOR = "ffffff"

        // A null DTO and a DTO whose segments are null both throw IllegalArgumentException, while
        // an empty segment list gives an empty result.
        fun toAdOffers(dto: AdOfferSegmentationResponseDto?): List<AdOfferSegmentEntity> {
            val segments = dto?.segments
            return if (segments != null) {
                segments.map { ad ->
                    AdOfferSegmentEntity(ad.id, ad.name)
                }
            } else throw IllegalArgumentException("No segments $dto")
        }

        // Returns the first ErrorCode whose code equals the DTO's errorType, comparing against
        // null when the DTO is null; if no entry matches, error() throws IllegalStateException
        // rather than returning a default.
        fun toErrorType(dto: ErrorResponseDTO?): ErrorCode {
            return ErrorCode.entries.firstOrNull {
                it.code == dto?.errorType
            } ?: error("Unsupported error type")
        }

        // A null DTO or missing status becomes an empty string, which the forceUpdateLevel mapping
        // treats as up to date.
        fun toForceUpdate(dto: ForceUpdateDto?): UpdateStatusEntity {
            val status = dto?.status.orEmpty()
            return UpdateStatusEntity(
                forceUpdateLevel = status.forceUpdateLevel,
            )
        }

        // Case-sensitive match, so "Needed" or any unknown value maps to UPDATE_UP_TO_DATE just
        // like "none".
        private val String.forceUpdateLevel: ForceUpdateLevel
            get() = when (this) {
                "recommended" -> ForceUpdateLevel.UPDATE_RECOMMENDED
                "needed" -> ForceUpdateLevel.UPDATE_REQUIRED
                "none" -> ForceUpdateLevel.UPDATE_UP_TO_DATE
                else -> ForceUpdateLevel.UPDATE_UP_TO_DATE
            }

        // Copies the header field by field; missing numbers become -1 (dateTimestamp, remaining,
        // trsId) so callers can tell absent from zero.
        fun toSession(dto: HeadDto): WelroLixLiteHeader {
            return WelroLixLiteHeader(
                championshipId = dto.championshipId.orEmpty(),
                category = dto.category.orEmpty(),
                circuitId = dto.circuitId.orEmpty(),
                circuitName = dto.circuitName.orEmpty(),
                globalEventId = dto.globalEventId.orEmpty(),
                eventId = dto.eventId.orEmpty(),
                eventTvName = dto.eventTvName.orEmpty(),
                eventShortName = dto.eventShortName.orEmpty(),
                date = dto.date.orEmpty(),
                dateTimestamp = dto.dateTimestamp ?: -1L,
                gmt = dto.gmt.orEmpty(),
                sessionId = dto.sessionId.orEmpty(),
                sessionType = when (dto.sessionType) {
                    // Only codes 2, 4 and 256 are recognised; a null or any other code, for
                    // example 8, falls to RACE.
                    2 -> SessionType.QUALIFICATION_PRACTICE
                    4 -> SessionType.FREE_PRACTICE
                    256 -> SessionType.WARM_UP
                    else -> SessionType.RACE
                },
                sessionName = dto.sessionName.orEmpty(),
                duration = dto.duration.orEmpty(),
                remaining = dto.remaining ?: -1,
                sessionStatusId = dto.sessionStatusId.orEmpty(),
                sessionStatus = when (dto.sessionStatusName) {
                    "S" -> SessionStatus.STARTED
                    "I" -> SessionStatus.INTERRUPTED
                    "R" -> SessionStatus.RESTARTED
                    "C" -> SessionStatus.CHEQUERED_FLAG
                    "F" -> SessionStatus.FINISHED
                    else -> SessionStatus.NOT_STARTED
                },
                dateFormatted = dto.dateFormatted.orEmpty(),
                url = dto.url.orEmpty(),
                trsId = dto.trsId ?: -1,
            )
        }

        // riderNumber comes from legacyId, and the team is built from currentCareerStep, so a
        // rider without one gets an empty Team with legacyId -1.
        private fun toRider(dto: RiderDto): Rider {
            return Rider(
                riderId = dto.riderId.orEmpty(),
                riderNumber = dto.legacyId ?: -1,
                riderName = dto.name.orEmpty(),
                riderSurname = dto.surname.orEmpty(),
                riderNickname = dto.nickname.orEmpty(),
                riderTeam = toTeam(
                    dto = dto.currentCareerStep
                )
            )
        }

        // Every field reads through two nullable links, so a null step or null team yields empty
        // strings and legacyId -1 instead of throwing.
        fun toTeam(dto: CurrentCareerStepDto?): Team {
            return Team(
                id = dto?.team?.id.orEmpty(),
                name = dto?.team?.name.orEmpty(),
                legacyId = dto?.team?.legacyId ?: -1,
                color = dto?.team?.color.orEmpty(),
                textColor = dto?.team?.textColor.orEmpty()
            )
        }

        // Note the field crossover: the entity's rider field receives the DTO position and bike
        // receives riderNumber. Unknown or null status names, for example "XX", map to RETIRED.
        private fun toTiming(dto: RiderTimingDto): TimingLiteEntity {
            return TimingLiteEntity(
                order = dto.order ?: -1,
                raceColor = dto.color ?: DEFAULT_COLOR,
                textColor = dto.textColor ?: TEXT_COLOR,
                riderId = dto.riderId ?: -1,
                rider = dto.position ?: -1,
                bike = dto.riderNumber.orEmpty(),
                name = dto.riderName.orEmpty(),
                surname = dto.riderSurname.orEmpty(),
                statusId = dto.statusId.orEmpty(),
                status = when (dto.statusName) {
                    "CL" -> RiderStatus.CLASSIFIED
                    "NC" -> RiderStatus.NOT_CLASSIFIED
                    "N1" -> RiderStatus.NOT_FINISHED_FIRST_LAP
                    "EX" -> RiderStatus.EXCLUDED
                    "NS" -> RiderStatus.NOT_STARTED
                    "RS" -> RiderStatus.RESERVE
                    "DC" -> RiderStatus.DISQUALIFIED
                    else -> RiderStatus.RETIRED
                },
                lapTime = dto.lapTime.orEmpty(),
                lap = dto.lapNumber ?: -1,
                lastLap = dto.lastLap ?: -1,
                lastLapTime = dto.lastLapTime.orEmpty(),
                gapToFirst = dto.gapToFirst.orEmpty(),
                gapPrevious = dto.gapPrevious.orEmpty(),
                tracStatus = dto.tracStatus.orEmpty(),
                url = dto.riderUrl.orEmpty(),
                pitIn = dto.onPit ?: false,
            )
        }

        // A missing id throws IllegalArgumentException with the DTO in its message; an
        // unrecognised or null type falls back to VIDEOPASS.
        private fun toAvailableOffer(item: AvailableOfferDto): AvailableOffer {
            return AvailableOffer(
                id = item.id ?: throw IllegalArgumentException("Content missing id $item"),
                type = OfferType.entries.firstOrNull {
                    // Compares each OfferType key to the DTO's type string and takes the first
                    // match.
                    it.key == item.type
                } ?: OfferType.VIDEOPASS,
            )
        }

        // Wraps a Play Billing Purchase; the raw int purchaseState goes through toPurchaseState.
        fun toProductDetail(purchase: Purchase): GooglePurchaseDetail {
            return GooglePurchaseDetail(
                products = purchase.products,
                orderId = purchase.orderId.takeIf {
                    // TextUtils.isEmpty is true for both null and "", so either becomes an empty
                    // orderId after orEmpty().
                    !TextUtils.isEmpty(it)
                }.orEmpty(),
                packageName = purchase.packageName,
                token = purchase.purchaseToken,
                isAcknowledged = purchase.isAcknowledged,
                state = purchase.purchaseState.toPurchaseState()
            )
        }

        // Returns null when the detail is null or has no products; when several products exist
        // only the first becomes the receipt's productId.
        private fun toInAppReceipt(purchase: GooglePurchaseDetail?): InAppReceipt? {
            return purchase?.products?.firstOrNull()?.let {
                InAppReceipt(
                    orderId = purchase.orderId,
                    packageName = purchase.packageName,
                    productId = it,
                    purchaseToken = purchase.token,
                )
            }
        }

        // Builds the plan type from billingPeriod; the when needs no else branch, so it covers
        // both PurchaseDuration values.
        private fun toSubscriptionPlan(item: GoogleProductDetail): SubscriptionPlan {
            val id = item.id
            // priceAmount is divided by 1,000,000 before toFloat(), so with an integral
            // priceAmount the division truncates first.
            val amount = (item.priceAmount / 1_000_000).toFloat()
            val priceWithCurrency = item.priceAmountWithCurrency
            return when (item.billingPeriod) {
                PurchaseDuration.YEARLY -> {
                    // Currency.getInstance throws for an unknown or empty code; runCatching turns
                    // that into an empty symbol.
                    val symbol = runCatching { Currency.getInstance(item.currencyCode).symbol }.getOrDefault("")
                    // Strips spaces and the currency symbol to leave only the number, e.g.
                    // "€59,99" with EUR gives "59,99".
                    val priceText = priceWithCurrency.replace(" ", "").replace(symbol, "").trim()
                    // Treats a comma as the decimal separator; text that still fails to parse
                    // gives 0f. "59,99" becomes 59.99.
                    val price = priceText.replace(",", ".").toFloatOrNull() ?: 0f
                    // Two decimals at most, half-up: 59.99 / 12 = 4.99916 formats as "5", and
                    // 119.88 / 12 = 9.99 stays "9.99". DecimalFormat uses the default locale's
                    // decimal separator.
                    val format = DecimalFormat("#.##")
                    format.roundingMode = RoundingMode.HALF_UP
                    val monthlyPrice = runCatching { format.format(price / 12) }.getOrNull()
                    // priceDisclosure swaps the numeric part inside the original price string for
                    // the monthly figure, so "€59,99" becomes "€5" and keeps the currency layout.
                    YearlyPlan(
                        id,
                        priceAmount = amount,
                        monthlyAmount = amount / 12,
                        priceWithCurrency = priceWithCurrency,
                        priceDisclosure = monthlyPrice?.let { monthlyAmount ->
                            priceWithCurrency.replace(priceText, monthlyAmount)
                        },
                        isRecomended = true
                    )
                }

                // Monthly plans carry the full converted amount and never a free trial.
                PurchaseDuration.MONTHLY -> {
                    MonthlyPlan(
                        id,
                        price = amount,
                        priceWithCurrency = priceWithCurrency,
                        withFreeTrial = false,
                    )
                }
            }
        }

        // Maps Play Billing's int states; UNSPECIFIED_STATE and any unknown code give
        // UNSPECIFIED_STATE.
        private fun Int.toPurchaseState(): PurchaseState {
            return when (this) {
                Purchase.PurchaseState.PURCHASED -> PurchaseState.PURCHASED
                Purchase.PurchaseState.PENDING -> PurchaseState.PENDING
                else -> PurchaseState.UNSPECIFIED_STATE
            }
        }

        // Reads only the first pricing phase of the first price; a response without one gets
        // amount 0, empty currency fields and MONTHLY.
        private fun toGooglePurchaseDetail(item: PurchaseResponse): GoogleProductDetail {
            val pricingPhase = item.prices?.firstOrNull()?.priceInfo?.items?.firstOrNull()
            return GoogleProductDetail(
                id = item.productId,
                priceAmount = (pricingPhase?.priceAmount ?: 0L) / 1_000L,
                priceAmountWithCurrency = pricingPhase?.priceWithCurrency.orEmpty(),
                currencyCode = pricingPhase?.currencyCode.orEmpty(),
                billingPeriod = if (pricingPhase?.billingPeriod.orEmpty()
                        .lowercase() == "p1y"
                ) PurchaseDuration.YEARLY
                else PurchaseDuration.MONTHLY
            )
        }
    }

    /**
     * A null list gives an empty list.
     */
    fun toVideoFeeds(feeds: List<FeedDto>?): List<VideoPlayerFeedEntity> {
        return feeds?.mapNotNull { feed ->
            val hls = feed.protocols?.hls
            // Feeds without an HLS URL are dropped by mapNotNull; other protocols are not read.
            val hlsUrl = hls?.url
            if (hlsUrl != null) {
                val feedCode = feed.id.orEmpty()
                val feedName = feed.label.orEmpty()
                val feedType = feed.type.orEmpty()
                val thumbnail = feed.thumbnailUrl
                // Only the first audio track becomes the default; with none, identifier and
                // language are empty strings.
                val firstTrack = feed.audioTracks?.firstOrNull()
                val defaultTrack = VideoPlayerAudioTrack(
                    identifier = firstTrack?.identifier.orEmpty(),
                    language = firstTrack?.label.orEmpty(),
                )
                // The thumbnail is passed through as is and may stay null.
                return@mapNotNull VideoPlayerFeedEntity(
                    feedCode = feedCode,
                    feedName = feedName,
                    feedType = feedType,
                    audioTrack = defaultTrack,
                    hlsUrl = hlsUrl,
                    thumbnail = thumbnail,
                )
            }
            // Drops this feed from the result rather than ending the outer function.
            return@mapNotNull null
        }.orEmpty()
    }

    /**
     * An already-owned purchase is mapped through toProductDetail; a pending subscription keeps
     * only its product id and offer token.
     */
    fun toPurchaseResult(purchase: PurchaseEvent): PurchaseResult {
        return when (purchase) {
            is PurchasedEvent -> AlreadyPurchased(purchase = toProductDetail(purchase.purchase))
            is SubscriptionEvent -> SubscriptionToBePurchased(purchase.productId, purchase.offerToken)
        }
    }

    /**
     * Any kind outside 0 to 15 falls to the else branch and maps a CurrentCareerStepDto. A
     * mismatched input type throws ClassCastException, and null throws where the cast target is
     * non-null.
     */
    override fun transform(o: Any?): Any? {
        return when (kind) {
            3 -> toGooglePurchaseDetail(o as PurchaseResponse)
            4 -> toProductDetail(o as Purchase)
            5 -> toInAppReceipt(o as GooglePurchaseDetail?)
            6 -> toSubscriptionPlan(o as GoogleProductDetail)
            7 -> toPurchaseResult(o as PurchaseEvent)
            // Missing validity or retention flags default to false.
            8 -> with(o as ValidatePurchasesDto) {
                PurchaseValidation(
                    isValid = isValid ?: false,
                    showRetentionPush = shouldShowRetentionPush ?: false,
                )
            }

            9 -> toVideoFeeds(o as List<FeedDto>?)
            // A null track is allowed and yields empty identifier and language.
            10 -> with(o as AudioTrackDto?) {
                VideoPlayerAudioTrack(
                    identifier = this?.identifier.orEmpty(),
                    language = this?.label.orEmpty(),
                )
            }

            11 -> toAdOffers(o as AdOfferSegmentationResponseDto?)
            12 -> toForceUpdate(o as ForceUpdateDto?)
            13 -> toSession(o as HeadDto)
            14 -> toRider(o as RiderDto)
            15 -> toTiming(o as RiderTimingDto)
            1 -> toErrorType(o as ErrorResponseDTO?)
            2 -> toAvailableOffer(o as AvailableOfferDto)
            0 -> {
                // Null input throws IllegalStateException with this message; a present season maps
                // missing fields to empty strings, -1 or false.
                val season = checkNotNull(o as SeasonDto?) { "Season response should not be null" }
                SeasonEntity(
                    key = season.uuid.orEmpty(),
                    year = season.year ?: -1,
                    name = season.name.orEmpty(),
                    isCurrent = season.current ?: false
                )
            }
            else -> toTeam(
                dto = o as CurrentCareerStepDto?
            )
        }
    }
}
