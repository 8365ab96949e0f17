/*
 * Shared standings logic: updateFilter applies a new selection to one filter and clears the items
 * of the filters that depend on it. It then passes the rebuilt controller and the changed filter
 * to the subclass's enrichStandings. attachRiderImages looks up image URLs by a prefixed rider key
 * and copies them onto the riders. selectStanding builds the season filter from the loaded
 * seasons.
 */
package com.fennovex.officialmotogp.sports_domain.usecase

import app.content3.PhotoLoader
import app.orientation.mode.Success
import app.orientation.mode.Result
import app.results4.ResultsRepository2
import app.event.AllFilterGroup
import app.event.FilterEntity
import app.event.ResultsFilterController
import app.event.RiderEntity
import app.event.SeasonEntity

abstract class BaseStandingsUseCase(
    private val resultsRepository: ResultsRepository2,
    protected val imageRepository: PhotoLoader
) {

    protected companion object {
        private const val RIDER_KEY_PREFIX = "MOTOGP_RIDER:"
        private const val RIDER_MAIN_IMAGE_TAG = "sport-data-image:rider:main"
    }

    suspend fun updateFilter(
        entity: ResultsFilterController,
        filterEntity: FilterEntity,
        selectedItem: Any?
    ): Result<ResultsFilterController> {
        val filterEntities = entity.filters.toMutableList()
        val id = filterEntity.id
        val filters = id.filters
        // Only the changed filter gets the new selection; the dependent filters keep their
        // selectedItem, so a subclass can try to restore it.
        val selectedFilterEntity = filterEntity.copy(selectedItem = selectedItem)

        // Filters depending on the changed one lose their items, the changed one takes the new selection
        val newFilterEntities = filterEntities.map {
            when {
                // The branches are checked in order, so a filter whose id is both the changed id
                // and in its dependent list is cleared rather than given the selection.
                it.id in filters -> it.copy(items = null)
                it.id == id -> selectedFilterEntity
                else -> it
            }
        }

        // The rebuilt list keeps the original order and number of filters.
        val updatedEntity = entity.withFilters(newFilterEntities)
        return enrichStandings(updatedEntity, selectedFilterEntity)
    }

    protected abstract suspend fun enrichStandings(
        entity: ResultsFilterController,
        filterEntity: FilterEntity
    ): Result<ResultsFilterController>

    suspend fun attachRiderImages(riders: List<RiderEntity>): List<RiderEntity> {
        // Riders with an empty ridersApiUuid are left out of the lookup but still come back
        // unchanged below.
        val riderIds = riders.map { rider -> rider.ridersApiUuid }.filter { it.isNotEmpty() }
        val secondary = riderIds.map { "$RIDER_KEY_PREFIX$it" }
        val tags = listOf(RIDER_MAIN_IMAGE_TAG)
        // Each key is the prefix followed by the uuid, and the result map is read back with the
        // same form.
        val entries = imageRepository.loadPhotoUrlsByKey(tags, ArrayList(secondary), RIDER_KEY_PREFIX, "")
        // The output has the same riders in the same order as the input. A rider with no URL in
        // the result keeps its existing riderImageUrl.
        return riders.map { rider ->
            val url = entries["$RIDER_KEY_PREFIX${rider.ridersApiUuid}"]
            if (url != null) rider.copy(riderImageUrl = url) else rider
        }
    }

    /**
     * Returns null when the seasons do not load or there are none.
     */
    internal suspend fun selectStanding(year: Int?): FilterEntity? {
        // Any load result that is not Success is treated like an empty season list and gives null.
        val standings = (this.resultsRepository.loadSeasons() as? Success)
            ?.value ?: return null
        // Falls back from the requested year to the current season, then to the first season.
        // With no season at all there is nothing to select.
        val selectedStanding = year
            ?.let { requestedYear -> standings.find { standing -> standing.year == requestedYear } }
            ?: standings.find { standing -> standing.current }
            ?: standings.firstOrNull() ?: return null
        // The filter offers every loaded season as an item, not only the selected one.
        return FilterEntity(
            id = AllFilterGroup,
            items = standings,
            selectedItem = selectedStanding,
        )
    }
}
