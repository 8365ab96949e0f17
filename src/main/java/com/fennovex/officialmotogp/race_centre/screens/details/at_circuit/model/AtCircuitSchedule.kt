package com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.model

/** The event's fan schedule as the at-circuit tab shows it: its entries in the server's order. */
data class AtCircuitSchedule(
    val entries: List<AtCircuitScheduleEntry>,
)

/** One entry of the fan schedule: its title, its text and its tags. */
data class AtCircuitScheduleEntry(
    val id: String,
    val title: String,
    val description: String,
    val tags: List<String>,
)
