/*
 * MotoGP standings: enrichStandings rebuilds the session group filter when the changed filter
 * lists it as dependent, then hands the result to enrichRiders. enrichRiders loads the standings
 * for the selected season and category and attaches rider images. resolveEntry loads a season's
 * categories and keeps the previous category when the new list still has it. Otherwise it falls
 * back to defaultCategory. Any repository failure is returned at once as a Failure.
 */
package com.fennovex.officialmotogp.sports_domain.usecase

import app.content3.PhotoLoader
import app.event.fromFilter
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.results4.ResultsRepository2
import app.event.AllFilterGroup
import app.event.CategoryEntity
import app.event.Filter
import app.event.FilterEntity
import app.event.MotoGpStandingsAndFiltersEntity
import app.event.ResultsFilterController
import app.event.SeasonEntity
import app.event.SessionGroupFilter
import app.event.StandingsEntity
import app.event.StandingsRiderItemEntity
import app.datastore.RemoteConfigStore

class MotoGpStandingsUseCase(
    imageRepository: PhotoLoader,
    private val resultsRepository: ResultsRepository2,
    internal val remoteConfig: RemoteConfigStore
) : BaseStandingsUseCase(resultsRepository, imageRepository) {
    override suspend fun enrichStandings(
        entity: ResultsFilterController,
        filterEntity: FilterEntity
    ): Result<ResultsFilterController> {
        // The controller must be a MotoGpStandingsAndFiltersEntity; any other type makes this cast
        // throw.
        with(entity as MotoGpStandingsAndFiltersEntity) {
            val filters = filterEntity.id.filters.filterIsInstance<Filter>()
            // Keyed by filter id, the map keeps insertion order, so a replaced filter stays in its
            // position when the list is rebuilt.
            val filterEntityMap = this.filters
                .associateBy { it.id }
                .toMutableMap()

            // Only the session group filter is reloaded from the repository
            for (filter in filters) {
                if (filter !is SessionGroupFilter) continue
                val season = filterEntityMap[AllFilterGroup]?.selectedItem as SeasonEntity?
                val category = filterEntityMap[SessionGroupFilter]?.selectedItem as CategoryEntity?
                val result = resolveEntry(season, category, ::defaultCategory)
                if (result is Success) {
                    // If no session group filter was in the list, this adds one at the end.
                    filterEntityMap[filter] = result.value as FilterEntity
                }
                if (result is Failure) {
                    // The first failure ends the method without returning the partly updated
                    // filters.
                    return Failure(result.error)
                }
            }

            return enrichRiders(copy(filters = filterEntityMap.values.toList()))
        }
    }

    internal suspend fun enrichRiders(entity: MotoGpStandingsAndFiltersEntity): Result<ResultsFilterController> {
        val seasonId =
            (entity.applyFilter(AllFilterGroup)?.selectedItem as SeasonEntity?)?.uuid
        val sessionId =
            (entity.applyFilter(SessionGroupFilter)?.selectedItem as CategoryEntity?)?.uuid
        // A missing season or category is not an error: it gives an empty results list.
        if (seasonId == null || sessionId == null) {
            return Success(entity.copy(results = emptyList()))
        }

        val results = when (val result = resultsRepository.loadStandings(seasonId, sessionId)) {
            is Failure -> return Failure(result.error)

            is Success -> result.value as StandingsEntity
        }

        val standingsRiders = results.classification.riders
        // Standings entries without a rider are skipped for the image lookup.
        val riders = attachRiderImages(standingsRiders.mapNotNull { it.rider })
            .associateBy { it.uuid }
        // Each rider item is matched to its imaged rider by uuid. An entry without a rider, or
        // whose rider is missing from the map, gets rider null.
        val riderItems = standingsRiders.map {
            StandingsRiderItemEntity(
                uuid = it.uuid,
                position = it.position,
                session = it.session,
                points = it.points,
                rider = riders[it.rider?.uuid],
                teamName = it.teamName,
                constructor = it.constructor
            )
        }
        return Success(entity.copy(results = riderItems))
    }

    internal suspend fun resolveEntry(
        seasonEntity: SeasonEntity?,
        sessionGroupEntity: CategoryEntity?,
        defaultValue: (List<CategoryEntity>) -> CategoryEntity?
    ): Result<FilterEntity> {
        // With no season there is no category load; an empty session group filter is returned
        // instead.
        val season = seasonEntity ?: return Success(
            FilterEntity.fromFilter(filter = SessionGroupFilter)
        )

        val sessions = when (val result = resultsRepository.loadCategories(season.uuid)) {
            is Failure -> return Failure(result.error)

            is Success -> result.value as List<CategoryEntity>
        }

        // The previous category is matched by uuid. For example, if the old category's uuid is
        // among the new season's categories, it stays selected; otherwise the default picks one.
        val selectedSession = sessions.find { it.uuid == sessionGroupEntity?.uuid }
            ?: defaultValue.invoke(sessions) as CategoryEntity?

        return Success(
            FilterEntity(
                id = SessionGroupFilter,
                items = sessions,
                selectedItem = selectedSession,
            )
        )
    }

    /** The MotoGP class (legacy id 3) when the season has it, else the first category. */
    internal fun defaultCategory(categories: List<CategoryEntity>): CategoryEntity? =
        categories.firstOrNull { it.legacyId == MOTOGP_LEGACY_ID } ?: categories.firstOrNull()

    private companion object {
        const val MOTOGP_LEGACY_ID = 3
    }
}
