/*
 * Carries the filter picked in the modal to the view model.
 */
package app.ui.standings

import app.mvi.UiEvent
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter

public data class OnFilterSelected(val item: MotoGpFilter) : StandingsAction(), UiEvent
