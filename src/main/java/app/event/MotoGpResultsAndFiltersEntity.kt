/*
 * Pairs classification results with their filters and optional session data, and answers
 * ResultsFilterController lookups by filter id.
 */
package app.event

import app.nordetec.MotoGpNordeTec

data class MotoGpResultsAndFiltersEntity(
    val results: List<ResultsClassificationItemEntity>,
    override val filters: List<FilterEntity>,
    val lastSession: ResultLastSessionEntity?,
    val extras: MotoGpNordeTec?,
) : ResultsFilterController {
    /**
     * Indexed once at construction; if two filters share an id, associateBy keeps the last one.
     */
    private val filterMap: Map<Filter, FilterEntity> = filters.associateBy { it.id }
    override fun getItems(): List<ResultsClassificationItemEntity> = results

    override fun applyFilter(initialValue: Filter): FilterEntity? {
        return filterMap[initialValue]
    }

    /**
     * The copy clears results but keeps lastSession and extras unchanged.
     */
    override fun withFilters(filters: List<FilterEntity>): ResultsFilterController {
        return copy(results = emptyList(), filters = filters)
    }
}
