package app.dorrolin.filter

import app.placeholder.Placeholder
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter

/** The kinds of filter of the fan schedule. */
enum class FilterId { LOCATION }

/** A filter of the fan schedule, as its filter bar lists them. */
interface FilterItem

/**
 * The location filter: the day's [locations] to choose from, the [filter] chosen, and whether its
 * choices are shown ([isExpanded]).
 */
data class FilterElement(
    val locations: List<String>,
    val filter: MotoGpFilter,
    val isExpanded: Boolean,
) : FilterItem {
    val kind: FilterId get() = FilterId.LOCATION

    companion object {
        /** No location chosen: every location shows. */
        val DEFAULT_FILTER = MotoGpFilter(id = "", name = Placeholder.createPlaceholder())
    }
}
