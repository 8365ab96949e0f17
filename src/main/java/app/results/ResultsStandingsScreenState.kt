/*
 * Holds the standings screen's loading flag, selected index and tab list.
 */
package app.results

import app.mvi.ScreenState

data class ResultsStandingsScreenState(
    val isLoading: Boolean,
    val currentIndex: Int,
    val currentTabList: List<Any?>,
) : ScreenState
