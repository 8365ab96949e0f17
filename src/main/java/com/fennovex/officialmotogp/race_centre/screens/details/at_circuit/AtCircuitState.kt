package com.fennovex.officialmotogp.race_centre.screens.details.at_circuit

import app.content4.ContentEntity
import com.fennovex.officialmotogp.race_centre.navigation.CircuitDetailsNavigation.CircuitDetailsArgs
import com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.model.AtCircuitSchedule

/** The at-circuit tab: the event's fan schedule ([circuitInfo], null until it loads) and its news. */
data class AtCircuitScreenState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val circuitInfo: AtCircuitSchedule? = null,
    val scheduleState: AtCircuitNewsState = AtCircuitNewsState(),
)

/** The tab's news: the items shown, whether a page is loading, and the page size asked for. */
data class AtCircuitNewsState(
    val items: List<ContentEntity> = emptyList(),
    val isLoading: Boolean = false,
    val pageSize: Int = DEFAULT_PAGE_SIZE,
) {
    companion object {
        const val DEFAULT_PAGE_SIZE = 10
    }
}

sealed interface AtCircuitAction {
    /** Loads the schedule and the first page of news. */
    data object Load : AtCircuitAction

    /** Loads the first page of news again after an error. */
    data object Retry : AtCircuitAction

    /** Opens the circuit's details. */
    data object OpenDetails : AtCircuitAction
}

sealed interface AtCircuitEffect {
    data class OpenDetails(val args: CircuitDetailsArgs) : AtCircuitEffect
}
