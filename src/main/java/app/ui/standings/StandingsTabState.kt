package app.ui.standings

import app.event.ResultsFilterController
import app.mvi.ScreenState
import app.mvi.UiIntent
import app.orientation.mode.ErrorInfo
import results.ResultsStandingsFilters

/** The standings tab: the standings with their filters (the season's categories). */
data class StandingsTabState(
    val standings: ResultsFilterController?,
    val isLoading: Boolean,
    val error: ErrorInfo?,
    val filters: List<ResultsStandingsFilters>,
    val motoGPLogoUrl: String,
) : ScreenState {
    /** Starting state: no standings, no error and no filters, with loading already on. */
    constructor(motoGPLogoUrl: String) : this(null, true, null, emptyList(), motoGPLogoUrl)
}

/** What the standings tab sends: a filter tapped, a filter's new choice, a rider's row tapped. */
abstract class StandingsAction : UiIntent

/** What the standings tab is asked to show: the filter sheet, a web page. */
abstract class StandingsEffect
