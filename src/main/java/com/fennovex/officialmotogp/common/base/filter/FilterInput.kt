/*
 * Holds a serializable list of filters, the currently selected one and a title, with an empty
 * default whose selection carries a placeholder name.
 */
package com.fennovex.officialmotogp.common.base.filter

import app.placeholder.Placeholder
import kotlinx.serialization.Serializable

@Serializable
data class FilterInput(
    val items: List<MotoGpFilter>,
    val selected: MotoGpFilter,
    val title: String,
) {
    companion object {
        /**
         * Selected is not among the empty items here, so callers cannot assume it appears in
         * items.
         */
        val EMPTY = FilterInput(
            items = emptyList(),
            selected = MotoGpFilter(
                id = "",
                name = Placeholder.createPlaceholder()
            ),
            title = ""
        )
    }
}
