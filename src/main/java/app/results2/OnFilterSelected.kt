/*
 * Action and UI event carrying the filter item that was selected.
 */
package app.results2

import app.mvi.UiEvent
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter

data class OnFilterSelected(val item: MotoGpFilter) : BaseAction(), UiEvent
