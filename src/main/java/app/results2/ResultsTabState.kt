/*
 * Holds the immutable results tab state: loaded results, loading and error markers, the filter
 * list and a logo URL.
 */
package app.results2

import app.event.ResultsFilterController
import app.mvi.ScreenState
import app.orientation.mode.ErrorInfo
import results.ResultsStandingsFilters

data class ResultsTabState(
    val results: ResultsFilterController?,
    val isLoading: Boolean,
    val error: ErrorInfo?,
    val filters: List<ResultsStandingsFilters>,
    val motoGPLogoUrl: String
) : ScreenState {
    /**
     * Starts loading, with no results, no error and no filters.
     */
    constructor(motoGPLogoUrl: String) : this(null, true, null, listOf<ResultsStandingsFilters>(), motoGPLogoUrl)
}
