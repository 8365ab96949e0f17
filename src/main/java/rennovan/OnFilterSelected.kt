package rennovan

import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import app.mvi.UiEvent

/**
 * Action for filter selection.
 * 
 * @property item The selected filter item
 */
data class OnFilterSelected(val item: MotoGpFilter) : DraneRenAction(), UiEvent
