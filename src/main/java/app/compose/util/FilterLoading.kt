package app.compose.util

import app.event.Filter
import results.ResultsStandingsFilters

/**
 * The filters with those that depend on [changed] shown loading, since their items are loaded
 * again for the new selection; with null (a load ended) none is loading.
 */
internal fun List<ResultsStandingsFilters>.markSelectedItems(changed: Filter?): List<ResultsStandingsFilters> =
    map { it.copy(isLoading = changed != null && it.filter.id in changed.filters) }
