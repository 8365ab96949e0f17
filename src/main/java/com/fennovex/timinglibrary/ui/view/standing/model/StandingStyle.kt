package com.fennovex.timinglibrary.ui.view.standing.model

// use even/odd to color the standing Row
enum class StandingStyle {
    /**
     * Parallels the ODD/EVEN suffixes of IntermediateColor values.
     */
    EVEN,
    ODD
}
