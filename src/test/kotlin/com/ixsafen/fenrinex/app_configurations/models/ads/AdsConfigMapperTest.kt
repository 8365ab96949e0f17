/*
 * Checks how toAdsConfigurations sorts a list of AdsConfigurationsDto rules into location,
 * item-index and interval placements, and which rules it drops. rule builds a DTO that is active
 * and has a start of 1 unless told otherwise. The 9 passed by position is the same for every rule.
 */
package com.ixsafen.fenrinex.app_configurations.models.ads

import com.ixsafen.fenrinex.app_configurations.models.ads.AdsConfigurationsDto.AdsLocationType
import com.ixsafen.fenrinex.app_configurations.models.ads.AdsConfigurationsDto.ConfigType
import org.junit.Assert.assertEquals
import org.junit.Test

class AdsConfigMapperTest {
    private fun rule(
        type: ConfigType?,
        location: AdsLocationType? = null,
        indexes: List<Int> = emptyList(),
        active: Boolean? = true,
        start: Long? = 1,
        distance: Int? = null,
        interval: Int? = null,
    ) = AdsConfigurationsDto(active, type, location, indexes, interval, start, 9, distance)

    @Test
    fun onlyActiveCompleteRulesBecomeAdsPlacementsWithTheirDefaultDistances() {
        val ads = listOf(
            rule(ConfigType.LOCATION, AdsLocationType.FIRST_INDEX, listOf(3, 7)),
            rule(ConfigType.LOCATION, AdsLocationType.LAST_INDEX, listOf(1)),
            rule(ConfigType.LOCATION, AdsLocationType.INDEX_LIST, listOf(2, 5), distance = 1),
            rule(ConfigType.LOCATION, AdsLocationType.FIRST_INDEX, listOf(4), active = null),
            rule(ConfigType.LOCATION, AdsLocationType.FIRST_INDEX, listOf(4), start = null),
            rule(ConfigType.ITEM_INDEX, indexes = listOf(6, 8)),
            rule(ConfigType.ITEM_INDEX),
            rule(ConfigType.INTERVAL, AdsLocationType.BETWEEN_ITEMS, interval = 4),
            rule(ConfigType.INTERVAL, AdsLocationType.FIRST_INDEX, interval = 4),
            rule(null, AdsLocationType.FIRST_INDEX, listOf(1)),
        ).toAdsConfigurations()

        // Of the ten rules, those with a null active, a null start or no type yield nothing.
        // FIRST_INDEX keeps only the first index, 3 of [3, 7]. A rule with no distance gets 2 for
        // FIRST_INDEX and 3 for LAST_INDEX, while the INDEX_LIST rule keeps its own distance of 1.
        assertEquals(
            listOf(FirstIndexLocation(3) to 2, LastIndexLocation(1) to 3, IndexListLocation(listOf(2, 5)) to 1),
            ads.locationBasedAds.map { it.locationStrategy to it.distanceOfItemsToLoadAdsInAdvance },
        )
        // Only the item-index rule that has indexes yields a placement, using its first index, 6
        // of [6, 8], with the default distance of 2.
        assertEquals(listOf(SingleIndexLocation(6) to 2), ads.itemIndexBasedAds.map { it.itemLocationStrategy to it.distanceOfItemsToLoadAdsInAdvance })
        // Of the two INTERVAL rules, only the BETWEEN_ITEMS one becomes a placement: an
        // IntervalLocation with no indexes and an interval of 4.
        assertEquals(listOf(IntervalLocation(emptyList(), 4)), ads.intervalBasedAds.map { it.intervalLocation })
    }
}
