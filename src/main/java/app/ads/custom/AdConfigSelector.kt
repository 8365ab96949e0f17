/*
 * Chooses which ad configuration applies to moments, stories and videos, turns ad info into a
 * playable IMA ad, and builds placeholder moment items for ads. Each select method first keeps
 * only the configs whose date window strictly contains the current instant. It then picks either
 * the first survivor or the first whose location has one particular kind. A NONE type, a null list
 * or no match gives null. The select and build helpers live in the companion and read none of the
 * instance fields.
 */
package app.ads.custom

import adrequest.AdRequestModel
import app.bridge.ComposeSwitchLambda
import com.ixsafen.fenrinex.ads.custom_native.models.BlazeAdRequestData
import com.ixsafen.fenrinex.ads.models.ui.AdInfoType
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdInfoModel
import com.ixsafen.fenrinex.ads.models.ui.BlazeMomentsAdsConfigType
import com.ixsafen.fenrinex.ads.models.ui.BlazeStoriesAdsConfigType
import com.ixsafen.fenrinex.ads.models.ui.BlazeVideosAdsConfigType
import com.ixsafen.fenrinex.app_configurations.models.ads.AdsConfigurations.IntervalAdsConfig
import com.ixsafen.fenrinex.app_configurations.models.ads.AdsConfigurations.ItemAdsConfig
import com.ixsafen.fenrinex.app_configurations.models.ads.AdsConfigurations.LocationAdsConfig
import com.ixsafen.fenrinex.app_configurations.models.ads.AdsLocationStrategy
import com.ixsafen.fenrinex.app_configurations.models.ads.FirstIndexLocation
import com.ixsafen.fenrinex.app_configurations.models.ads.IndexListLocation
import com.ixsafen.fenrinex.app_configurations.models.ads.IntervalLocation
import com.ixsafen.fenrinex.app_configurations.models.ads.SingleIndexLocation
import com.ixsafen.fenrinex.app_configurations.models.ads.StoriesAdsConfigurations
import com.ixsafen.fenrinex.app_configurations.models.ads.VideosAdsConfigurations
import playlist.ImaAdInfo
import playlist.MomentsItem
import playlist.NoContentItem
import playlist.PlaceholderModel
import playlist.PlayableAdInfo
import playlist.PlayableItem

import java.util.Date
import java.util.UUID

class AdConfigSelector()  : AdConfigSource {

    var momentsConfigs: AdsLocationStrategy? = null
    var storiesConfigs: StoriesAdsConfigurations? = null
    var videosConfigs: VideosAdsConfigurations? = null
    var pendingCount = 0

    companion object {

        fun selectMomentsAdConfig(
            type: BlazeMomentsAdsConfigType, configs: List<ItemAdsConfig>?
        ): ItemAdsConfig? {
            // Taken once, so every config in the list is compared against the same instant. Both
            // comparisons are strict: a config whose startDate equals now is dropped.
            val currentDate = Date()

            // Only configs whose validity window contains the current date
            val filteredConfigs = configs?.filter { config ->
                currentDate > config.startDate && currentDate < config.endDate
            }

            // As a when expression over an enum it must cover every constant, so a new config type
            // will not compile until it gets a branch here.
            return when (type) {
                BlazeMomentsAdsConfigType.FIRST_AVAILABLE_ADS_CONFIG -> {
                    // A null configs list leaves filteredConfigs null, and an empty or fully
                    // expired list gives an empty list; both end in null.
                    filteredConfigs?.firstOrNull()
                }
                BlazeMomentsAdsConfigType.EVERY_X_MOMENTS -> {
                    // List order decides: for [IntervalLocation, SingleIndexLocation A,
                    // SingleIndexLocation B], A is chosen. Configs of other location kinds are
                    // skipped even when they come first.
                    filteredConfigs?.firstOrNull { it.location is SingleIndexLocation }
                }
                BlazeMomentsAdsConfigType.NONE -> {
                    null
                }
            }
        }

        fun selectStoriesAdConfig(
            type: BlazeStoriesAdsConfigType, configs: List<LocationAdsConfig>?
        ): LocationAdsConfig? {
            val currentDate = Date()

            // This is the same strict date-window filter as for moments, with now captured once
            // above.
            val filteredConfigs = configs?.filter { config ->
                currentDate > config.startDate && currentDate < config.endDate
            }

            return when (type) {
                BlazeStoriesAdsConfigType.FIRST_AVAILABLE_ADS_CONFIG -> {
                    filteredConfigs?.firstOrNull()
                }
                BlazeStoriesAdsConfigType.EVERY_X_STORIES -> {
                    // This takes the first in-window config whose location is a
                    // FirstIndexLocation.
                    filteredConfigs?.firstOrNull { it.location is FirstIndexLocation }
                }
                BlazeStoriesAdsConfigType.FIXED_PAGES_INDEX -> {
                    // This takes the first in-window config whose location is an
                    // IndexListLocation, in list order.
                    filteredConfigs?.firstOrNull { it.location is IndexListLocation }
                }
                BlazeStoriesAdsConfigType.NONE -> {
                    null
                }
            }
        }

        fun selectVideosAdConfig(
            type: BlazeVideosAdsConfigType, configs: List<IntervalAdsConfig>?
        ): IntervalAdsConfig? {
            val currentDate = Date()

            val filteredConfigs = configs?.filter { config ->
                currentDate > config.startDate && currentDate < config.endDate
            }

            return when (type) {
                BlazeVideosAdsConfigType.FIRST_AVAILABLE_ADS_CONFIG -> {
                    filteredConfigs?.firstOrNull()
                }
                BlazeVideosAdsConfigType.FIXED_PERCENTAGES -> {
                    filteredConfigs?.firstOrNull {
                        // Only an IntervalLocation config qualifies for FIXED_PERCENTAGES; the
                        // earliest such config in the list wins.
                        it.location is IntervalLocation
                    }
                }
                BlazeVideosAdsConfigType.NONE -> {
                    null
                }
            }
        }

        /**
         * Only an IMA ad model with a non-null adTag produces a result; a null model, any other ad
         * type or a missing tag gives null.
         */
        fun toAdInfo(model: BlazeAdInfoModel?): PlayableAdInfo? {
            if (model == null) {
                return null
            }
            if (model.adType != AdInfoType.IMA) {
                return null
            }
            val adTag = model.adTag ?: return null
            val adRequest = AdRequestModel(adTag, model.extraParams, model.context)
            return PlayableAdInfo(adSource = ImaAdInfo(adRequest))
        }

        fun buildAdRequest(
            index: Int, requestData: BlazeAdRequestData, insertionLogic: String, strict: Boolean,
        ): MomentsItem {
            // The placeholder is flagged as an ad, and the index, request data, insertion logic
            // and strict flag are stored in its load object rather than used here.
            val placeholderModel = PlaceholderModel(
                isBlazeAd = true, load = ComposeSwitchLambda(index, requestData, insertionLogic, strict)
            )
            val playable = PlayableItem.PlaceholderPlayable(placeholderModel)
            // The id is a fresh random UUID on every call, so two placeholders built for the same
            // index still get distinct ids.
            return MomentsItem(
                id = UUID.randomUUID().toString(),
                playable = playable,
                adsContent = NoContentItem
            )
        }
    }
}
