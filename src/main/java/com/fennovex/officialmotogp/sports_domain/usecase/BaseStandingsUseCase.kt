package com.fennovex.officialmotogp.sports_domain.usecase

import app.adapter.ForwardingAdapter
import app.welrolix.state.ScreenStateUpdater
import app.orientation.mode.Result
import app.results4.ResultsRepository
import app.util2.CoroutineUtils
import app.event.AllFilterGroup
import com.fennovex.officialmotogp.sports_domain.entity.FilterEntity
import app.event.ResultsFilterController
import com.fennovex.officialmotogp.sports_domain.entity.RiderEntity
import app.event.SeasonEntity

abstract class BaseStandingsUseCase(
    private val resultsRepository: ResultsRepository,
    protected val imageRepository: ForwardingAdapter
) {

    protected companion object {
        private const val RIDER_KEY_PREFIX = "MOTOGP_RIDER:"
        private const val RIDER_MAIN_IMAGE_TAG = "sport-data-image:rider:main"
    }

    suspend fun updateFilter(
        entity: ResultsFilterController,
        filterEntity: FilterEntity,
        selectedItem: Any?
    ): Result {
        val filterEntities = entity.filters.toMutableList()
        val id = filterEntity.id
        val filters = id.filters
        val selectedFilterEntity = filterEntity.copy(selectedItem = selectedItem)

        // Filters depending on the changed one lose their items, the changed one takes the new selection
        val newFilterEntities = filterEntities.map {
            // The first matching branch wins, so a filter listed among its own dependents is
            // cleared instead of taking the new selection.
            when {
                it.id in filters -> it.copy(items = null)
                it.id == id -> selectedFilterEntity
                else -> it
            }
        }

        val updatedEntity = entity.withFilters(newFilterEntities)
        // Subclasses get the changed filter along with the updated entity, so they can reload the
        // dependents that were cleared.
        return enrichStandings(updatedEntity, selectedFilterEntity)
    }

    protected abstract suspend fun enrichStandings(
        entity: ResultsFilterController,
        filterEntity: FilterEntity
    ): Result

    /**
     * Every rider comes back in input order. A rider with no image URL is returned unchanged.
     */
    suspend fun attachRiderImages(riders: List<RiderEntity>): List<RiderEntity> {
        // Riders with an empty ridersApiUuid are not queried.
        val riderIds = riders.map { rider -> rider.ridersApiUuid }.filter { it.isNotEmpty() }
        // Keys are prefixed. For example, uuid "abc" becomes "MOTOGP_RIDER:abc", and the lookup
        // below must build the same key.
        val secondary = riderIds.map { "$RIDER_KEY_PREFIX$it" }
        val tags = listOf(RIDER_MAIN_IMAGE_TAG)
        val entries = imageRepository.queryWithDefaults(tags, secondary, RIDER_KEY_PREFIX)
        return riders.map { rider ->
            val url = entries["$RIDER_KEY_PREFIX${rider.ridersApiUuid}"]
            if (url != null) rider.copy(riderImageUrl = url) else rider
        }
    }

    /**
     * Returns null when no season list is unwrapped.
     */
    protected suspend fun selectStanding(year: Int?): FilterEntity? {
        val standings = CoroutineUtils
            .unwrapResult(this.resultsRepository.loadSeasons()) as List<SeasonEntity>? ?: return null
        // Falls back from the requested year to the current season, then to the first season.
        // first() throws on an empty list.
        val selectedStanding = year
            ?.let { requestedYear -> standings.find { standing -> standing.year == requestedYear } }
            ?: standings.find { standing -> standing.current }
            ?: standings.first()
        return FilterEntity(
            id = AllFilterGroup,
            items = standings,
            selectedItem = selectedStanding,
            loadingState = ScreenStateUpdater(4)
        )
    }
}
