package com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.mapper

import com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.model.AtCircuitSchedule
import com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.model.AtCircuitScheduleEntry
import com.fennovex.officialmotogp.race_centre_data.response.CmsEventItem

/** The event management server's entries as the at-circuit tab's schedule; an entry without a title is left out. */
internal object EventScheduleMapper {
    fun map(entries: List<CmsEventItem>): AtCircuitSchedule = AtCircuitSchedule(
        entries.filterNot { it.title.isNullOrBlank() }.map {
            AtCircuitScheduleEntry(it.id.orEmpty(), it.title.orEmpty(), it.description.orEmpty(), it.tags.orEmpty())
        }
    )
}
