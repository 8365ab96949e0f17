/*
 * Builds the season and category filters for a standings entity and hands a new entity, with an
 * empty standings list and those filters, to enrichRiders, whose result is returned. A missing
 * season filter or a failed category lookup ends the call with a Failure instead.
 */
package com.fennovex.officialmotogp.sports_domain.usecase

import app.event.AllFilterGroup
import app.event.CategoryEntity
import app.event.FilterEntity
import app.event.MotoGpStandingsAndFiltersEntity
import app.event.ResultsFilterController
import app.event.SeasonEntity
import app.event.SessionGroupFilter
import app.orientation.mode.Result
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Success

@Suppress("UNCHECKED_CAST")
suspend fun MotoGpStandingsUseCase.loadStandings(input: ResultsFilterController): Result<ResultsFilterController> {
    // Throws ClassCastException if the input is another ResultsFilterController type.
    val entity = input as MotoGpStandingsAndFiltersEntity
    val year = remoteConfig.getLong("standings_season_year").toInt()
    // Returns inside this inline buildList leave loadStandings itself, so no entity is built from
    // a partial filter list.
    val filters = buildList {
        // Without a stored filter for the configured year, the entity's own season filter is used
        val seasonFilter = selectStanding(year)
            ?: entity.applyFilter(AllFilterGroup) ?: return app.orientation.mode.Failure(
                ModeHolder.fifthMode
            )
        add(seasonFilter)

        val entry = resolveEntry(
            seasonEntity = seasonFilter.selectedItem as SeasonEntity,
            sessionGroupEntity = entity.applyFilter(SessionGroupFilter)?.selectedItem as CategoryEntity?,
            defaultValue = ::defaultCategory
        )

        // A Success adds the category as the second filter, and any other result adds nothing
        // here.
        if(entry is Success<*>) add(entry.value as FilterEntity)

        if (entry is Failure) return Failure(entry.error)

    }

    val standingsAndFiltersEntity = enrichRiders(MotoGpStandingsAndFiltersEntity(emptyList(), filters))

    return standingsAndFiltersEntity

}
