/*
 * Nests values by LapType, then IntermediateType; pair element types are unchecked.
 */
package com.fennovex.timinglibrary.ui.view.standing.model

data class IntermediateUIModel(
    val data: Map<LapType, Map<IntermediateType, Pair<*, *>>>
)
