package com.ixsafen.fenrinex.app_configurations.models.ads

import com.google.gson.annotations.SerializedName
import com.ixsafen.fenrinex.ads.models.ui.BlazeStoriesAdsConfigType

/** Where the stories player puts its ads: after every [EveryXStoriesPlacement.interval] stories, at fixed pages, or nowhere. */
sealed class PlacementType

data class EveryXStoriesPlacement(val interval: Int) : PlacementType()

data class FixedPagesPlacement(val pageIndexes: List<Int>) : PlacementType()

data object NoAdsPlacement : PlacementType()

/** One ad placement of the app configuration: its kind of placement, ad unit and how many ads load ahead. */
data class AdsPlacement(
    @SerializedName("configType") val configType: BlazeStoriesAdsConfigType? = null,
    @SerializedName("interval") val interval: Int? = null,
    @SerializedName("pageIndexes") val pageIndexes: List<Int>? = null,
    @SerializedName("adUnitId") val adUnitId: String? = null,
    @SerializedName("preloadCount") val preloadCount: Int = 0,
) {
    val type: PlacementType
        get() = when (configType) {
            BlazeStoriesAdsConfigType.EVERY_X_STORIES -> EveryXStoriesPlacement(interval ?: 0)
            BlazeStoriesAdsConfigType.FIXED_PAGES_INDEX -> FixedPagesPlacement(pageIndexes.orEmpty())
            null -> NoAdsPlacement
        }
}

/** The ad placements of the app configuration, or of one playlist. */
data class AdsConfiguration(@SerializedName("placements") val placements: List<AdsPlacement>? = null)
