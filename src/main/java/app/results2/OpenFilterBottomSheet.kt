/*
 * Effect carrying a bottom sheet's filter options, current selection and title.
 */
package app.results2

import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import app.mvi.UiEvent

data class OpenFilterBottomSheet(
    val items: List<MotoGpFilter>,
    val selected: MotoGpFilter,
    val title: String
) : BaseEffect(), UiEvent
