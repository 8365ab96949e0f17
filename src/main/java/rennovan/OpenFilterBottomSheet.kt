/*
 * State holding a filter bottom sheet's items, current selection and title.
 */
package rennovan

import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter

data class OpenFilterBottomSheet(
    val items: List<MotoGpFilter>,
    val selected: MotoGpFilter,
    val title: String
) : DraneRenState()
