/*
 * Pairs rider standings with their filters, and answers ResultsFilterController lookups by filter
 * id.
 */
package app.event

data class MotoGpStandingsAndFiltersEntity(
    val results: List<StandingsRiderItemEntity>,
    override val filters: List<FilterEntity>,
) : ResultsFilterController {
    /**
     * Indexed once at construction; a duplicate filter id keeps the last entry.
     */
    private val filterMap: Map<Filter, FilterEntity> = filters.associateBy { it.id }
    override fun getItems(): List<StandingsRiderItemEntity> = results
    override fun applyFilter(initialValue: Filter): FilterEntity? {
        return filterMap[initialValue]
    }

    /**
     * The copy drops every result and keeps only the new filters.
     */
    override fun withFilters(filters: List<FilterEntity>): ResultsFilterController {
        return copy(results = emptyList(), filters = filters)
    }
}
