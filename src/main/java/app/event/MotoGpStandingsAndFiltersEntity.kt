package app.event

data class MotoGpStandingsAndFiltersEntity(
    val results: List<StandingsItemEntity>,
    override val filters: List<Filter>,
) : ResultsFilterController {
    /**
     * Built per instance from filters; with duplicate ids, the later filter replaces the earlier
     * one.
     */
    private val filterMap: Map<FilterEntity, Filter> = filters.associateBy { it.id }
    override fun getItems(): List<StandingsItemEntity> = results
    /**
     * Returns null when the id matches no filter.
     */
    override fun applyFilter(initialValue: FilterEntity): Filter? {
        return filterMap[initialValue]
    }

    /**
     * Standings are cleared in the copy so only the new filters remain.
     */
    override fun withFilters(filters: ArrayList<Filter>): ResultsFilterController {
        return copy(results = emptyList(), filters = filters)
    }
}
