package app.event

/**
 * Results or standings with the filters that chose them; a filter is found by its kind.
 * (ResultsFilterController.java is its decompiled form and stays out of the build.)
 */
interface ResultsFilterController {
    val filters: List<FilterEntity>

    fun getItems(): List<*>

    fun applyFilter(initialValue: Filter): FilterEntity?

    /** A copy with these filters and no items yet: the items follow from the new selection. */
    fun withFilters(filters: List<FilterEntity>): ResultsFilterController
}
