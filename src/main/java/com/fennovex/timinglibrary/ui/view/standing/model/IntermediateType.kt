/*
 * Kinds of intermediate value, used as inner keys in IntermediateUIModel.
 */
package com.fennovex.timinglibrary.ui.view.standing.model

enum class IntermediateType {
    SECTOR,
    TOTAL,
    SPLIT_TIME
}
