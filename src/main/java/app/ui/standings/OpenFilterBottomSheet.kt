/*
 * Effect that makes the screen open the filter sheet, whose pick returns through saved state.
 */
package app.ui.standings

import app.mvi.UiEvent
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter

public data class OpenFilterBottomSheet(
    val items: List<MotoGpFilter>,
    val selected: MotoGpFilter,
    val title: String,
) : StandingsEffect(), UiEvent
