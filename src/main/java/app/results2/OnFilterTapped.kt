/*
 * Action and UI event carrying the standings filter control that was tapped.
 */
package app.results2

import app.mvi.UiEvent
import results.ResultsStandingsFilters

data class OnFilterTapped(val filter: ResultsStandingsFilters) : BaseAction(), UiEvent
