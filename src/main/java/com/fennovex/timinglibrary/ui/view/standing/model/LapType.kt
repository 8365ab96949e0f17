package com.fennovex.timinglibrary.ui.view.standing.model

// lap can be current, last or best
enum class LapType {
    /**
     * Used as map keys for speed, raceLaps and intermediate data.
     */
    CURRENT,
    LAST,
    BEST
}
