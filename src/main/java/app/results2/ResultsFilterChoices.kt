package app.results2

import app.event.AllFilterGroup
import app.event.ClassificationFilterGroup
import app.event.Filter
import app.event.FilterEntity
import app.event.RecordFilterGroup
import app.event.SessionFilter
import app.event.SessionGroupFilter
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import results.ResultsStandingsFilters

/** The filter kind that a shown choice names (its `kind`: the kind's qualified class name). */
internal fun filterOfKind(kind: String): Filter? =
    listOf(AllFilterGroup, RecordFilterGroup, ClassificationFilterGroup, SessionGroupFilter, SessionFilter)
        .firstOrNull { it::class.qualifiedName == kind }

/** The item of [filter] that the shown [choice] stands for, or null when it has none. */
internal fun itemOf(choice: MotoGpFilter, filter: FilterEntity): Any? =
    filter.items?.getOrNull(ResultsStandingsFilters(filter, false, true).items.indexOfFirst { it.id == choice.id })

/** The filters that the tab shows: all but the season, which the tab does not offer. */
internal fun List<FilterEntity>.withoutPlaceholders(): List<FilterEntity> = filter { it.id != AllFilterGroup }
