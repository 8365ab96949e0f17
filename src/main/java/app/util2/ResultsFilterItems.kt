package app.util2

import app.event.FlowModes
import app.event.ResultsEventEntity
import app.placeholder.TextValue
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter

/** An event as an item of the results' event filter: its uuid and name. */
val ResultsEventEntity.asStandingsEventsFilter: MotoGpFilter
    get() = MotoGpFilter(id = uuid, name = TextValue(name))

/** A kind of events (grand prix or tests) as an item of the event type filter. */
fun FlowModes.asStandingsEventsTypeFilter(enabled: Boolean): MotoGpFilter = MotoGpFilter(
    id = code,
    name = TextValue(resId = if (isTest()) R.string.results_standings_event_type_test else R.string.results_standings_event_type_gp),
    enabled = enabled,
)
