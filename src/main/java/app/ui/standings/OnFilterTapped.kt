/*
 * Action sent when a filter bar entry is tapped, carrying that filter.
 */
package app.ui.standings

import app.mvi.UiEvent
import results.ResultsStandingsFilters

public data class OnFilterTapped(val filter: ResultsStandingsFilters) : StandingsAction(), UiEvent
