package com.ixsafen.fenrinex.app_configurations.models.ads

/** Where a location rule puts ads in a list of content. */
internal sealed class AdsLocationStrategy

/** An ad at [index] counted from the start. */
internal data class FirstIndexLocation(val index: Int) : AdsLocationStrategy()

/** An ad at [index] counted from the end. */
internal data class LastIndexLocation(val index: Int) : AdsLocationStrategy()

/** Ads at each of [allowedIndexes]. */
internal data class IndexListLocation(val allowedIndexes: List<Int>) : AdsLocationStrategy()

/** The ad of an item rule, at [index]. */
internal data class SingleIndexLocation(val index: Int)

/** An ad after every [interval] items, except at [excludedIndexes]. */
internal data class IntervalLocation(val excludedIndexes: List<Int>, val interval: Int)

/**
 * The ads rules of the app configuration that are active and complete, by kind; times are
 * epoch milliseconds.
 */
internal data class AdsConfigurations(
    val locationBasedAds: List<LocationAdsConfig>,
    val itemIndexBasedAds: List<ItemAdsConfig>,
    val intervalBasedAds: List<IntervalAdsConfig>,
) {
    data class LocationAdsConfig(
        val locationStrategy: AdsLocationStrategy,
        val startTime: Long,
        val endTime: Long,
        val distanceOfItemsToLoadAdsInAdvance: Int,
    )

    data class ItemAdsConfig(
        val itemLocationStrategy: SingleIndexLocation,
        val startTime: Long,
        val endTime: Long,
        val distanceOfItemsToLoadAdsInAdvance: Int,
    )

    data class IntervalAdsConfig(
        val intervalLocation: IntervalLocation,
        val startTime: Long,
        val endTime: Long,
    )
}
