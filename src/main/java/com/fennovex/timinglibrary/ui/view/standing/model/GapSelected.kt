/*
 * Two-value choice between a FIRST and a PREVIOUS gap reference.
 */
package com.fennovex.timinglibrary.ui.view.standing.model

enum class GapSelected {
    FIRST,
    PREVIOUS
}
