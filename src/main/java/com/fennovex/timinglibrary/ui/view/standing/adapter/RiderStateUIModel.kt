/*
 * Holds the per-rider display state that RiderView.drawState reads. The overtaken and overtaking
 * methods record which arrow to show and the time it began, and -1 means no arrow.
 */
package com.fennovex.timinglibrary.ui.view.standing.adapter

class RiderStateUIModel {

    enum class State {
        NONE, PIT, FLAG
    }

    companion object {
        const val ARROW_UP = 1
        const val ARROW_DOWN = 2
    }

    var state: State = State.NONE
    var pendingArrow = -1
    var lastArrowTime: Long = -1

    fun overtaken() {
        pendingArrow = ARROW_DOWN
        lastArrowTime = System.currentTimeMillis()
    }

    fun overtaking() {
        pendingArrow = ARROW_UP
        lastArrowTime = System.currentTimeMillis()
    }

}
