/*
 * Turns one FilterEntity into display data for a results standings filter: a title string
 * resource, the MotoGpFilter options and the entry to show as chosen. The kind of filter.id
 * decides the title, how each item is cast and converted, and how the selection is read. All three
 * values are computed once, at construction.
 */
package results

import app.placeholder.TextValue
import app.event.AllFilterGroup
import app.event.CategoryEntity
import app.event.ClassificationFilterGroup
import app.event.FilterEntity
import app.event.FlowModes
import app.event.RecordFilterGroup
import app.event.ResultsEventEntity
import app.event.ResultsSessionEntity
import app.event.SessionFilter
import app.event.SessionGroupFilter
import app.util2.asStandingsEventsFilter
import app.util2.asStandingsEventsTypeFilter
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter

data class ResultsStandingsFilters(
    val filter: FilterEntity,
    val isLoading: Boolean,
    val enabled: Boolean
) {
    /**
     * Kinds not listed here, AllFilterGroup included, get resource id 0.
     */
    val title = TextValue(resId =
        when (filter.id) {
            is SessionGroupFilter -> R.string.results_standings_categories
            is ClassificationFilterGroup -> R.string.results_standings_events
            is SessionFilter -> R.string.results_standings_sessions
            is RecordFilterGroup -> R.string.results_standings_event_type
            else -> 0
        }
    )


    /**
     * An AllFilterGroup id throws during construction. Null items give an empty list for the other
     * kinds, except RecordFilterGroup, where the !! throws NullPointerException. Each record
     * option gets its enabled state from filter.isItemEnabled.
     */
    val items : List<MotoGpFilter> = when (filter.id) {
        is AllFilterGroup -> throw UnsupportedOperationException("Not supported")
        is SessionGroupFilter -> filter.items?.map { item -> (item as CategoryEntity).asStandingsCategoryFilter } ?: emptyList()
        is ClassificationFilterGroup -> filter.items?.map { item -> (item as ResultsEventEntity).asStandingsEventsFilter } ?: emptyList()
        is SessionFilter -> filter.items?.map { item -> (item as ResultsSessionEntity).asStandingsSessionsFilter } ?: emptyList()
        is RecordFilterGroup -> filter.items?.map { item -> (item as FlowModes).asStandingsEventsTypeFilter(filter.isItemEnabled(item)) }!!
    }

    // Without a selection a placeholder entry with a random id is shown
    val displayFilter = selectedFilter()?.let { filterItem ->
        filterItem.copy(kind = filter.id::class.qualifiedName!!)
    } ?: MotoGpFilter(id = kotlin.random.Random.nextInt().toString(), name = TextValue("     -     "))

    /**
     * Converts filter.selectedItem with the same extension used for items, so the chosen entry
     * matches its option in id and name. A null selection returns null, which sends displayFilter
     * to its placeholder.
     */
    private fun selectedFilter() = when (filter.id) {
        is AllFilterGroup -> throw UnsupportedOperationException("Not supported")
        is SessionGroupFilter -> (filter.selectedItem as CategoryEntity?)?.asStandingsCategoryFilter
        is ClassificationFilterGroup -> (filter.selectedItem as ResultsEventEntity?)?.asStandingsEventsFilter
        is SessionFilter -> (filter.selectedItem as ResultsSessionEntity?)?.asStandingsSessionsFilter
        is RecordFilterGroup -> (filter.selectedItem as FlowModes?)?.let { it.asStandingsEventsTypeFilter(filter.isItemEnabled(it)) }
    }

}

/**
 * Category and session options take the entity uuid as id; the shown text comes from name or label
 * respectively.
 */
private val CategoryEntity.asStandingsCategoryFilter: MotoGpFilter
    get() = MotoGpFilter(id = uuid, name = TextValue(name))

private val ResultsSessionEntity.asStandingsSessionsFilter: MotoGpFilter
    get() = MotoGpFilter(id = uuid, name = TextValue(label))
