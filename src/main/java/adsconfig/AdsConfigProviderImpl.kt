package adsconfig

import com.ixsafen.fenrinex.ads.custom_native.models.BlazeAdRequestData
import com.ixsafen.fenrinex.ads.models.ui.BlazeStoriesAdsConfigType
import com.ixsafen.fenrinex.app_configurations.models.ads.AdsPlacement
import com.ixsafen.fenrinex.app_configurations.models.ads.PlacementType
import playable.AdPageType
import playable.CustomNativeAdLoader
import playable.PageContent
import playable.PageModel
import playable.PlaylistAdInfo

/** The ad placement that a player works with, and how many ads it loads ahead. */
class AdsConfigProviderImpl {
    var placementType: PlacementType? = null
    var adsPreloadCount = 0

    companion object {
        /** The placement of [type] among [placements]. */
        fun findPlacement(type: BlazeStoriesAdsConfigType, placements: List<AdsPlacement>?): AdsPlacement? =
            placements?.firstOrNull { it.configType == type }

        /** The custom native ad of a playlist: the ad SDK that serves them can't be had, so none. */
        fun customNativeAdFor(@Suppress("UNUSED_PARAMETER") info: PlaylistAdInfo?): CustomNativeAdLoader? = null

        /** The [counter]th ad page of the player, for the ad unit [adUnitId]. */
        fun createAdPage(counter: Int, request: BlazeAdRequestData, adUnitId: String?, exitButtonVisible: Boolean): PageModel =
            PageModel("ad-$counter-${adUnitId.orEmpty()}", PageContent.Ad(counter, adUnitId, request, exitButtonVisible), AdPageType)
    }
}

/** The ad unit of [placement]. */
fun adUnitIdFor(placement: AdsPlacement): String? = placement.adUnitId
