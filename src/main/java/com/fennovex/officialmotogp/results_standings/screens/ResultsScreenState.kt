package com.fennovex.officialmotogp.results_standings.screens

import app.mvi.UiIntent

/** [selectedTab]: 0 the results, 1 the standings. */
data class ResultsScreenState(
    val isLoading: Boolean = true,
    val selectedTab: Int = 0,
)

sealed interface ResultsAction : UiIntent {
    data class TabSelected(val tab: Int) : ResultsAction

    /** The at-circuit switch of the screen was turned on or off. */
    data class SetAtCircuitMode(val enabled: Boolean) : ResultsAction
}
