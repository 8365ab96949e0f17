/*
 * Turns a list of ad configuration DTOs into one AdsConfigurations, sorting each active entry into
 * a location, item-index or interval list by its type. Inactive and untyped entries are dropped.
 * Each per-type converter returns null when the time window or a location strategy is missing, so
 * only that entry is skipped. Any throwable during conversion goes to the global catcher, and the
 * result is then three empty lists.
 */
package com.ixsafen.fenrinex.app_configurations.models.ads

import com.ixsafen.fenrinex.shared.FenriNex

/**
 * Builds the three lists in input order, and a bad entry is left out without stopping the rest.
 */
internal fun List<AdsConfigurationsDto>.toAdsConfigurations(): AdsConfigurations =
    try {
        val adsLocationConfigs =
            mutableListOf<AdsConfigurations.LocationAdsConfig>()
        val adsItemConfigs =
            mutableListOf<AdsConfigurations.ItemAdsConfig>()
        val adsIntervalConfigs =
            mutableListOf<AdsConfigurations.IntervalAdsConfig>()

        for (config in this) {
            // A null isActive counts as inactive, so only entries explicitly set to true are kept.
            val isActive = config.isActive ?: false

            if (!isActive) continue

            when (config.type) {
                AdsConfigurationsDto.ConfigType.LOCATION ->
                    config.toAdsLocationConfig()?.let { adsLocationConfigs.add(it) }
                AdsConfigurationsDto.ConfigType.ITEM_INDEX -> {
                    // Only the first index is used: indexes [4, 9] give SingleIndexLocation(4),
                    // and an empty list gives null, which drops the entry.
                    val adIndex = config.adLocationsIndexes.firstOrNull()
                    val itemAdsConfig =
                        if (config.startTime != null &&
                            config.endTime != null &&
                            adIndex != null
                        ) {
                            // distanceOfItemsToLoadAdsInAdvance's default value for item ads is 2
                            val distance = config.distanceOfItemsToLoadAdsInAdvance ?: 2
                            AdsConfigurations.ItemAdsConfig(
                                itemLocationStrategy =
                                SingleIndexLocation(index = adIndex),
                                startTime = config.startTime,
                                endTime = config.endTime,
                                distanceOfItemsToLoadAdsInAdvance = distance,
                            )
                        } else {
                            null
                        }

                    itemAdsConfig?.let { adsItemConfigs.add(it) }
                }
                AdsConfigurationsDto.ConfigType.INTERVAL ->
                    config.toIntervalAdsConfig()?.let { adsIntervalConfigs.add(it) }
                null -> {
                    // entries without a type are skipped
                }
            }
        }
        AdsConfigurations(
            locationBasedAds = adsLocationConfigs,
            itemIndexBasedAds = adsItemConfigs,
            intervalBasedAds = adsIntervalConfigs,
        )
    } catch (e: Throwable) {
        // Any throwable from this block, the converters included, is reported with a null second
        // argument, and the caller gets empty lists instead of an exception.
        FenriNex.globalThrowableCatcher.invoke(e, null)
        AdsConfigurations(
            locationBasedAds = listOf(),
            itemIndexBasedAds = listOf(),
            intervalBasedAds = listOf(),
        )
    }

/**
 * Converts this [AdsConfigurationsDto] to an [AdsConfigurations.LocationAdsConfig], or null when the
 * time window or a location strategy is missing.
 */
internal fun AdsConfigurationsDto.toAdsLocationConfig(): AdsConfigurations.LocationAdsConfig? {
    // Both ends of the time window are required, or the entry is dropped.
    if (startTime == null || endTime == null) {
        return null
    }

    // FIRST_INDEX and LAST_INDEX use only the first index and give null on an empty list;
    // INDEX_LIST keeps the whole list, even if it is empty; any other type, or null, gives no
    // strategy.
    val adsLocationStrategy =
        when (adsLocationType) {
            AdsConfigurationsDto.AdsLocationType.FIRST_INDEX ->
                adLocationsIndexes.firstOrNull()?.let { FirstIndexLocation(it) }
            AdsConfigurationsDto.AdsLocationType.LAST_INDEX ->
                adLocationsIndexes.firstOrNull()?.let { LastIndexLocation(it) }
            AdsConfigurationsDto.AdsLocationType.INDEX_LIST ->
                IndexListLocation(
                    allowedIndexes = adLocationsIndexes,
                )
            else -> null
        }

    // An explicit distance wins; otherwise FirstIndexLocation defaults to 2, and the other two
    // strategies default to 3, so INDEX_LIST with no distance gets 3.
    return adsLocationStrategy?.let {
        AdsConfigurations.LocationAdsConfig(
            locationStrategy = it,
            startTime = startTime,
            endTime = endTime,
            distanceOfItemsToLoadAdsInAdvance =
                distanceOfItemsToLoadAdsInAdvance ?: when (adsLocationStrategy) {
                    is FirstIndexLocation -> 2
                    is LastIndexLocation,
                    is IndexListLocation,
                    -> 3
                },
        )
    }
}

/**
 * Gives an interval config only for entries with a time window, a non-null interval and the
 * BETWEEN_ITEMS location type; otherwise it returns null.
 */
internal fun AdsConfigurationsDto.toIntervalAdsConfig(): AdsConfigurations.IntervalAdsConfig? {
    if (this.startTime == null || this.endTime == null) {
        return null
    }

    val intervalLocation =
        this.interval?.let {
            when (adsLocationType) {
                // The location starts with an empty list and takes the configured interval value.
                AdsConfigurationsDto.AdsLocationType.BETWEEN_ITEMS -> IntervalLocation(emptyList(), it)
                else -> null
            }
        }

    return intervalLocation?.let {
        // No distance value is carried over for interval ads, unlike the location and item
        // converters.
        AdsConfigurations.IntervalAdsConfig(
            intervalLocation = intervalLocation,
            startTime = this.startTime,
            endTime = this.endTime,
        )
    }
}
